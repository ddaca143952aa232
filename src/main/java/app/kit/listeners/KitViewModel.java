/*
 * Owns the kit screen's state and its sound playback for one kit id. The state starts as a loading
 * placeholder in a MutableStateFlow, exposed read-only as uiState. The constructor starts
 * ViewModelStartTask and KitViewModelTask in the view model scope. Listeners in this package read
 * state directly and replace it through KitState.copy. The volume methods play or store a pad's
 * level, and onCleared releases the audio engine.
 */
package app.kit.listeners;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.drabetor.simpledrumkit.core.audio.AudioEngine;

import app.jaltarex.JaltaRexFactory;

import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashMap;

import app.screen.ScreenMonitor;

import settings.PrefKeys;
import settings.SettingsStore;

import sound.DrumKitConfig;

import tasks.ViewModelStartTask;

public final class KitViewModel extends ViewModel {
    public final ScreenMonitor audioHolder;
    public final SettingsStore savedState;
    public final JaltaRexFactory preferences;
    public final MutableStateFlow<KitState> state;
    public final StateFlow<KitState> uiState;
    public final String kitId;

    public KitViewModel(final ScreenMonitor audioHolder, final SettingsStore savedState, final JaltaRexFactory preferences, final SavedStateHandle handle) {
        savedState.getClass();
        handle.getClass();
        this.audioHolder = audioHolder;
        this.savedState = savedState;
        this.preferences = preferences;
        // Initial state: no kit, hi-hat left and rimshot on, empty volumes, main volume 1.0 and
        // loading true. KitStateCollector ignores it because kit is null.
        this.state = StateFlowKt.MutableStateFlow(new KitState(null, true, false, false, true, MapsKt.emptyMap(), 1.0f, true, null));
        this.uiState = FlowKt.asStateFlow(this.state);
        final Object value = handle.get("kit_id");
        // kit_id must be present in the SavedStateHandle; a missing value throws
        // NullPointerException here.
        value.getClass();
        this.kitId = (String) value;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelStartTask(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KitViewModelTask(this, 0));
    }

    /** Plays the pad at the volume its row is being dragged to. */
    public final void onVolumePreview(final String padId, final float volume) {
        final DrumKitConfig config = (DrumKitConfig) this.audioHolder.receiver;
        // A pad with no loaded sound id plays nothing, and nothing is stored.
        final Integer soundId = config.soundIds.get(padId);
        if (soundId != null) {
            config.engine.playSound(volume, soundId);
        }
    }

    /** Keeps the pad's new volume in the state (mask 479 replaces only volumes) and saves it. */
    public final void onVolumeChanged(final String padId, final float volume) {
        // Volumes are keyed by kitId and padId joined with an underscore, the same key
        // PadTouchListener reads when a pad is hit.
        final String key = this.kitId + '_' + padId;
        final KitState current = this.state.getValue();
        // A new map is built instead of mutating the current one, so the new state is unequal to
        // the old and the flow emits it.
        final LinkedHashMap<String, Float> volumes = new LinkedHashMap<>(current.volumes);
        volumes.put(key, volume);
        this.state.setValue(KitState.copy(current, null, false, false, false, false, volumes, 0.0f, 479));
        // The in-memory state changes at once; persisting the value runs afterwards in the view
        // model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> this.savedState.save(PrefKeys.INSTANCE.padVolume(key), volume, continuation));
    }

    @Override
    public final void onCleared() {
        final DrumKitConfig config = (DrumKitConfig) this.audioHolder.receiver;
        final AudioEngine engine = config.engine;
        try {
            // An exception at any step skips the remaining steps and is dropped, so clearing the
            // view model never throws.
            config.chokeSoundId = -1;
            config.soundIds.clear();
            engine.stopStream();
            engine.unloadAssets();
        }
        catch (Exception ex) {}
    }
}
