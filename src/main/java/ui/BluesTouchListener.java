package ui;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumkit.activities.DrumSetBlues;

/** A Blues pad without animation (kinds 0-3): plays its sound. */
public final class BluesTouchListener implements View.OnTouchListener {
    public final DrumSetBlues kit;
    public final int kind;

    public BluesTouchListener(DrumSetBlues kit, int kind) {
        this.kit = kit;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The sound key of each kind, in kind order.
        int[] keys = {kit.soundKey9, kit.soundKey10, kit.soundKey5, kit.soundKey8};
        return kit.hitPad(event, null, keys[kind]);
    }
}
