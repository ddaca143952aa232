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
        DrumSetJazz k = kit;
        // The sound key of each kind, in kind order.
        int[] keys = {k.soundKey12, k.soundKey13, k.soundKey6, k.soundKey6Alt, k.soundKey5, k.soundKey8};
        return k.hitPad(event, null, keys[kind]);
    }
}
