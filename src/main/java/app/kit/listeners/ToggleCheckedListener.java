/*
 * Applies a switch change in the volume dialog to KitViewModel's state and then launches a
 * ToggleSettingTask with the new value. Kind 0 drives the reverb flag and any other kind drives
 * the rimshot flag.
 */
package app.kit.listeners;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final VolumeDialogFragment fragment;

    public ToggleCheckedListener(final VolumeDialogFragment x, final int state) {
        this.kind = state;
        this.fragment = x;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, final boolean value) {
        switch (this.kind) {
            case 0: {
                view.getClass();
                // Only changes made while the button is pressed are applied; a setChecked call
                // from code on an unpressed button changes no state.
                if (view.isPressed()) {
                    final KitViewModel viewModel = this.fragment.getViewModel();
                    final MutableStateFlow<KitState> state = viewModel.state;
                    // Mask 503 leaves only bit 0x8 clear, so only isReverbEnabled takes value. The
                    // task then runs in the view model scope.
                    state.setValue(KitState.copy(state.getValue(), null, false, false, value, false, null, 0.0f, 503));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleSettingTask(viewModel, value, 0));
                    return;
                }
                return;
            }
            default: {
                view.getClass();
                if (view.isPressed()) {
                    final KitViewModel viewModel2 = this.fragment.getViewModel();
                    final MutableStateFlow<KitState> state = viewModel2.state;
                    // Mask 495 leaves only bit 0x10 clear, replacing isRimshotEnabled alone.
                    state.setValue(KitState.copy(state.getValue(), null, false, false, false, value, null, 0.0f, 495));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleSettingTask(viewModel2, value, 1));
                }
            }
        }
    }
}
