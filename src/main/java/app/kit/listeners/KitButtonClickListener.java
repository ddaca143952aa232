/*
 * Handles taps on the kit screen's buttons and on a songs fragment's button, with the kind
 * deciding both the action and how target is cast. KitStateCollector attaches kinds 0, 1 and 2 to
 * button7, button1 and button2, with the KitActivity as target. Any other kind expects a
 * SongsFragment. The branches launch a view model coroutine, stop playback and go back, or start
 * another screen.
 */
package app.kit.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.drabetor.simpledrumkit.ui.kit.KitActivity;
import com.drabetor.simpledrumkit.ui.loops.LoopsActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.loops.LoopsState;
import app.loops.LoopsViewModel;
import app.loops.SongsFragment;

import sound.ExoPlayerSource;

import tasks.ViewModelTask;

public final class KitButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public KitButtonClickListener(final Object kit, final int state) {
        this.kind = state;
        this.target = kit;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = null;
        switch (this.kind) {
            case 0: {
                final KitActivity this_ = (KitActivity) target;
                final int i = KitActivity.CLASS_INIT;
                // viewModelLazy yields the activity's KitViewModel; the task runs in its
                // viewModelScope, so it is cancelled when that view model is cleared.
                final KitViewModel state = (KitViewModel) this_.viewModelLazy.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(state), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KitViewModelTask(state, 1));
                return;
            }
            case 1: {
                final KitActivity this_2 = (KitActivity) target;
                final ExoPlayerSource exoPlayerSource = this_2.exoPlayerSource;
                // exoPlayerSource must be assigned before this button is tapped; otherwise the
                // Kotlin uninitialized-property exception is thrown and nothing stops.
                if (exoPlayerSource == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exoPlayerSource");
                    throw null;
                }
                // Playback is stopped before navigating back, so no sound keeps running after the
                // screen is left.
                exoPlayerSource.stop();
                this_2.onBackPressed();
                return;
            }
            case 2: {
                final Context x = (KitActivity) target;
                final int y = KitActivity.CLASS_INIT;
                // LoopsActivity is started with a plain intent, so the kit screen stays beneath it
                // in the back stack.
                x.startActivity(new Intent(x, LoopsActivity.class));
                return;
            }
            default: {
                final SongsFragment fragment = (SongsFragment) target;
                // When permissionPermanentlyDenied is set, this opens the system app details screen for
                // this package. Otherwise it marks a request and launches a view model task.
                if (((LoopsState) fragment.getViewModel().stateFlow.getValue()).permissionPermanentlyDenied) {
                    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                    fragment.startActivity(intent);
                    // After the settings screen is started the hosting activity is finished;
                    // getActivity() is null when the fragment is detached, and then only the
                    // settings screen opens.
                    activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                else {
                    final LoopsViewModel viewModel = fragment.getViewModel();
                    // The flag is set before the task is launched, so it is already true when the
                    // task begins.
                    viewModel.initialized = true;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(viewModel, null, 6));
                }
                return;
            }
        }
    }
}
