package app.kit.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import androidx.lifecycle.s0_2;

import drums.DrumKit;
import drums.DrumSample;

import fb.w_2;

import java.util.ArrayList;
import java.util.List;

import pads.KitPadAdapter;

import app.screen.ScreenMonitor;

import sound.DrumKitConfig;

/**
 * Kind 0 drives the device media volume while dragging. Any other kind applies a pad volume when
 * the drag ends.
 */
public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public VolumeSeekBarListener(final Object kit, final int state) {
        this.kind = state;
        this.target = kit;
    }

    private final void onVolumeProgress(final SeekBar seekBar, final int v, final boolean b) {
    }

    private final void onTrackingStarted(final SeekBar seekBar) {
    }

    private final void onTrackingStopped(final SeekBar seekBar) {
    }

    private final void onTrackingStub(final SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        switch (this.kind) {
            case 0:
                if (b) {
                    ((AudioManager) target).setStreamVolume(3, n, 0);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                break;
            default:
                if (seekBar != null) {
                    final VolumeDialogFragment h = (VolumeDialogFragment) target;
                    final int progress = seekBar.getProgress();
                    final KitPadAdapter volumeAdapter = h.volumeAdapter;
                    if (volumeAdapter == null) {
                        wa.h_2.c("adapter");
                        throw null;
                    }
                    // Progress is read as a percentage, so 75 becomes 0.75.
                    final float n = progress / 100.0f;
                    final Iterable items = ((z3.d_2) volumeAdapter.differ).f;
                    items.getClass();
                    // Every item gets the same new volume and keeps its first element.
                    final ArrayList list = new ArrayList<>(ia.l_2.O(items));
                    for (ha.e_2 pair : (Iterable<ha.e_2>) items) {
                        final Object padItem = pair.o;
                        final Float volume = n;
                        list.add(new ha.e_2(padItem, volume));
                    }
                    volumeAdapter.submitItems(list);
                    final KitViewModel viewModel = h.getViewModel();
                    final DrumKit kit = ((KitState) viewModel.state.getValue()).kit;
                    if (kit != null) {
                        // The volume is applied to each loaded sound at once. Pads with no sound
                        // id are skipped.
                        for (DrumSample pad : (List<DrumSample>) kit.pads) {
                            final ScreenMonitor audioHolder = viewModel.audioHolder;
                            final String padId = pad.id;
                            final DrumKitConfig jaltaRexConfig = (DrumKitConfig) audioHolder.receiver;
                            jaltaRexConfig.getClass();
                            final Integer n2 = (Integer) jaltaRexConfig.soundIds.get(padId);
                            if (n2 != null) {
                                final int intValue = n2;
                                jaltaRexConfig.engine.setSoundVolume(n, intValue);
                            }
                        }
                    }
                    final KitViewModel viewModel2 = h.getViewModel();
                    final DrumKit kit2 = ((KitState) viewModel2.state.getValue()).kit;
                    // With no kit loaded, the volume is not saved.
                    if (kit2 == null) {
                        break;
                    }
                    w_2.l(s0_2.g(viewModel2), null, new MainVolumeTask(kit2, viewModel2, n, null), 3);
                }
                break;
        }
    }
}
