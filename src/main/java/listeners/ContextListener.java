/*
 * Runs field injection for a KitActivity or LoopsActivity, through the activity's component, once
 * the activity's context becomes available.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.drabetor.simpledrumkit.ui.kit.KitActivity;
import com.drabetor.simpledrumkit.ui.loops.LoopsActivity;

/** Injects an activity (kind 1: KitActivity, 2: LoopsActivity) as soon as it has a context. */
public final class ContextListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The context argument is not used. Any kind other than 1 is treated as a LoopsActivity,
        // so a mismatched kind and activity throws ClassCastException.
        if (kind == 1) {
            ((KitActivity) activity).getComponent().injectActivity();
        } else {
            ((LoopsActivity) activity).getComponent().injectActivity();
        }
    }
}
