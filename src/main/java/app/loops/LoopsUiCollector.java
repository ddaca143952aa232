package app.loops;

import android.os.Build;
import android.view.View;

import com.drabetor.simpledrumkit.R;
import com.drabetor.simpledrumkit.ui.loops.LoopsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * What the loops screen does with each value it collects. Kind 6: LoopsActivity launches the
 * audio permission request for each event. Kind 7: LoopsFragment shows the loops. Kind 8:
 * SongsFragment shows the songs, and the permission panel while there is an error.
 */
public final class LoopsUiCollector implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object owner;
    public final int kind;

    public LoopsUiCollector(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 6:
                ((LoopsActivity) owner).launcher.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE");
                break;
            case 7: {
                LoopAdapter adapter = ((LoopsFragment) owner).adapter;
                adapter.items.clear();
                adapter.items.addAll(((LoopsState) value).loops);
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                SongsFragment fragment = (SongsFragment) owner;
                LoopsState state = (LoopsState) value;
                fragment.songAdapter.submit(state.songs);
                fragment.binding.permissionGroup.setVisibility(state.error != null ? View.VISIBLE : View.GONE);
                fragment.binding.permissionTextView.setText(state.error);
                fragment.binding.permissionButton.setText(state.permissionPermanentlyDenied ? R.string.loops_open_settings : R.string.loops_grant_permission);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
