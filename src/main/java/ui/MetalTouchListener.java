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
        DrumSetMetal k = kit;
        // The sound key of each kind, in kind order.
        int[] keys = {k.soundKey17, k.soundKey18, k.soundKey8, k.soundKey11};
        return k.hitPad(event, null, keys[kind]);
    }
}
