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
        DrumSetBlues k = kit;
        // The sound key of each kind, in kind order.
        int[] keys = {k.soundKey13, k.soundKey12, k.soundKey4, k.soundKey7, k.soundKey6, k.soundKey6,
                k.soundKey1, k.soundKey2, k.soundKey3, k.soundKey11};
        return k.hitPad(event, view, keys[kind]);
    }
}
