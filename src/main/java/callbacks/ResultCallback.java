package callbacks;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import app.loops.LoopsState;
import app.loops.LoopsViewModel;

import com.drabetor.simpledrumkit.ui.loops.LoopsActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Result of the audio permission request of the loops screen: granted loads the songs; denied
 * shows the permission message, and marks a denial the system no longer asks about, so the
 * panel's button opens the app's settings.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final LoopsActivity activity;

    public ResultCallback(LoopsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        LoopsViewModel viewModel = (LoopsViewModel) activity.viewModel$delegate.getValue();
        MutableStateFlow state = viewModel.state;
        if (granted) {
            Object value;
            do {
                value = state.getValue();
            } while (!state.compareAndSet(value, LoopsState.copy((LoopsState) value, null, null, null, false, 23)));
            viewModel.loadFavoriteSongs();
            return;
        }
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
        boolean permanentlyDenied = !activity.shouldShowRequestPermissionRationale(permission);
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, LoopsState.copy((LoopsState) value, null, null,
                "Storage permission is required to access and play local songs.", permanentlyDenied, 7)));
    }
}
