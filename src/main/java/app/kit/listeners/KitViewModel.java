package app.kit.listeners;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.z0_2;

import com.drabetor.simpledrumkit.core.audio.AudioEngine;

import app.jaltarex.JaltaRexFactory;

import fb.w_2;

import ib.b0_2;
import ib.x_2;

import java.util.LinkedHashMap;

import app.screen.ScreenMonitor;

import sound.DrumKitConfig;

import tasks.ViewModelStartTask;

/**
 * Holds the kit screen state. kitId is read once from the saved handle and never changes
 * afterwards.
 */
public final class KitViewModel extends z0_2 {
    public final ScreenMonitor audioHolder;
    public final y0_2 savedState;
    public final JaltaRexFactory preferences;
    public final b0_2 state;
    public final ib.s_2 uiState;
    public final String kitId;

    public KitViewModel(final ScreenMonitor audioHolder, final y0_2 savedState, final JaltaRexFactory preferences, final p0_2 handle) {
        savedState.getClass();
        handle.getClass();
        this.audioHolder = audioHolder;
        this.savedState = savedState;
        this.preferences = preferences;
        // The first state has no kit, loading set, mainVolume 1.0, and hi-hat left and rimshot on.
        this.state = x_2.b(new KitState(null, true, false, false, true, ia.s_2.o, 1.0f, true, null));
        this.uiState = new ib.s_2(this.state, 1);
        final a1_2 registry = handle.a;
        final LinkedHashMap linkedHashMap = (LinkedHashMap) registry.o;
        final LinkedHashMap linkedHashMap2 = (LinkedHashMap) registry.r;
        // A flow registered for the key wins over the plain stored value
        Object value;
        try {
            final b0_2 flow = (b0_2) linkedHashMap2.get("kit_id");
            if (flow != null) {
                value = flow.getValue();
                if (value == null) {
                    value = linkedHashMap.get("kit_id");
                }
            }
            else {
                value = linkedHashMap.get("kit_id");
            }
        }
        catch (ClassCastException ex) {
            linkedHashMap.remove("kit_id");
            ((LinkedHashMap) registry.q).remove("kit_id");
            linkedHashMap2.remove("kit_id");
            value = null;
        }
        // A missing or discarded kit id throws here, so "kit_id" is required in the arguments.
        value.getClass();
        this.kitId = (String) value;
        w_2.l(s0_2.g(this), null, new ViewModelStartTask(this, null, 12), 3);
        // Both tasks are launched last, after every field has been assigned.
        w_2.l(s0_2.g(this), null, new KitViewModelTask(this, null, 0), 3);
    }

    @Override
    public final void d() {
        // Runs when the view model is cleared. The held id and the id map are reset before the
        // engine stops and releases. Any exception is dropped.
        final DrumKitConfig config = (DrumKitConfig) this.audioHolder.receiver;
        final AudioEngine engine = config.engine;
        try {
            config.chokeSoundId = -1;
            config.soundIds.clear();
            engine.stopAll();
            engine.release();
        }
        catch (Exception ex) {}
    }
}
