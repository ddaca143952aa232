/*
 * Seek bar listener with two behaviours chosen by kind. Kind 0 holds an AudioManager and follows
 * the bar live, setting the media stream volume while the user drags. Any other kind holds the
 * VolumeDialogFragment and acts only when a drag ends. It then sets every adapter row and every
 * loaded pad sound to the same volume, and launches MainVolumeTask with the kit, view model and
 * value.
 */
package app.kit.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelKt;

import drums.DrumKit;
import drums.DrumSample;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import adapter.KitPadAdapter;

import app.screen.ScreenMonitor;

import sound.DrumKitConfig;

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
                // fromUser is true only for user drags and taps, so setProgress calls from code
                // leave the system volume alone. Stream 3 is STREAM_MUSIC, progress is used
                // directly as its volume index, and flags 0 show no system volume UI.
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
                // Kind 0 does all its work in onProgressChanged.
                break;
            default:
                // A null seekBar makes the end of tracking a no-op.
                if (seekBar != null) {
                    final VolumeDialogFragment h = (VolumeDialogFragment) target;
                    final int progress = seekBar.getProgress();
                    final KitPadAdapter volumeAdapter = h.volumeAdapter;
                    // The dialog's adapter must be initialised before the first drag ends;
                    // otherwise the Kotlin uninitialized-property exception for "adapter" is
                    // thrown.
                    if (volumeAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Progress is divided by 100, so a progress of 75 gives a volume of 0.75 for
                    // every pad.
                    final float n = progress / 100.0f;
                    final Iterable items = volumeAdapter.getCurrentList();
                    items.getClass();
                    final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    // Each row keeps its first element and takes the new volume. A new list is
                    // built because submitList does nothing when given the same list instance.
                    for (Pair pair : (Iterable<Pair>) items) {
                        final Object padItem = pair.getFirst();
                        final Float volume = n;
                        list.add(new Pair(padItem, volume));
                    }
                    volumeAdapter.submitList(list);
                    final KitViewModel viewModel = h.getViewModel();
                    final DrumKit kit = ((KitState) viewModel.state.getValue()).kit;
                    if (kit != null) {
                        for (DrumSample pad : (List<DrumSample>) kit.pads) {
                            final ScreenMonitor audioHolder = viewModel.audioHolder;
                            final String padId = pad.id;
                            final DrumKitConfig jaltaRexConfig = (DrumKitConfig) audioHolder.receiver;
                            jaltaRexConfig.getClass();
                            final Integer n2 = (Integer) jaltaRexConfig.soundIds.get(padId);
                            // Pads without a loaded sound id are skipped.
                            if (n2 != null) {
                                final int intValue = n2;
                                jaltaRexConfig.engine.setVolume(n, intValue);
                            }
                        }
                    }
                    final KitViewModel viewModel2 = h.getViewModel();
                    final DrumKit kit2 = ((KitState) viewModel2.state.getValue()).kit;
                    // The state is read again; with no kit loaded, the main volume task is not
                    // launched.
                    if (kit2 == null) {
                        break;
                    }
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainVolumeTask(kit2, viewModel2, n));
                }
                break;
        }
    }
}
