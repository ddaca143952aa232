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
        DrumSetBlues k = kit;
        // The sound key of each kind, in kind order.
        int[] keys = {k.soundKey9, k.soundKey10, k.soundKey5, k.soundKey8};
        return k.hitPad(event, null, keys[kind]);
    }
}
