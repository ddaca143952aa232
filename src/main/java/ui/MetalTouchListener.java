package ui;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumkit.activities.DrumSetMetal;

/** A Metal pad without animation (kinds 0-3): plays its sound. */
public final class MetalTouchListener implements View.OnTouchListener {
    public final DrumSetMetal kit;
    public final int kind;

    public MetalTouchListener(DrumSetMetal kit, int kind) {
        this.kit = kit;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The sound key of each kind, in kind order.
        int[] keys = {kit.soundKey17, kit.soundKey18, kit.soundKey8, kit.soundKey11};
        return kit.hitPad(event, null, keys[kind]);
    }
}
