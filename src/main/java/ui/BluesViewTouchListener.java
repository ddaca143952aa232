package ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drabetor.simpledrumkit.activities.DrumSetBlues;

/** A Blues pad with a view (kinds 0-9): plays its sound and animates the pad. */
public final class BluesViewTouchListener implements View.OnTouchListener {
    public final DrumSetBlues kit;
    public final ImageView view;
    public final int kind;

    public BluesViewTouchListener(DrumSetBlues kit, ImageView view, int kind) {
        this.kit = kit;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The sound key of each kind, in kind order.
        int[] keys = {kit.soundKey13, kit.soundKey12, kit.soundKey4, kit.soundKey7, kit.soundKey6, kit.soundKey6,
                kit.soundKey1, kit.soundKey2, kit.soundKey3, kit.soundKey11};
        return kit.hitPad(event, view, keys[kind]);
    }
}
