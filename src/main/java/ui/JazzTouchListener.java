package ui;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumkit.activities.DrumSetJazz;

/** A Jazz pad without animation (kinds 0-5): plays its sound; the two rimshot pads use sound 6 under its two keys. */
public final class JazzTouchListener implements View.OnTouchListener {
    public final DrumSetJazz kit;
    public final int kind;

    public JazzTouchListener(DrumSetJazz kit, int kind) {
        this.kit = kit;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The sound key of each kind, in kind order.
        int[] keys = {kit.soundKey12, kit.soundKey13, kit.soundKey6, kit.soundKey6Alt, kit.soundKey5, kit.soundKey8};
        return kit.hitPad(event, null, keys[kind]);
    }
}
