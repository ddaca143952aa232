package ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drabetor.simpledrumkit.activities.DrumSetMetal;

/** A Metal pad with a view (kinds 0-15): plays its sound and animates the pad. */
public final class MetalViewTouchListener implements View.OnTouchListener {
    public final DrumSetMetal kit;
    public final ImageView view;
    public final int kind;

    public MetalViewTouchListener(DrumSetMetal kit, ImageView view, int kind) {
        this.kit = kit;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DrumSetMetal k = kit;
        // The sound key of each kind, in kind order.
        int[] keys = {k.soundKey12, k.soundKey15, k.soundKey14, k.soundKey2Alt, k.soundKey6, k.soundKey13,
                k.soundKey3, k.soundKey16, k.soundKey10, k.soundKey9, k.soundKey9Alt, k.soundKey1,
                k.soundKey2, k.soundKey4, k.soundKey5, k.soundKey7};
        return k.hitPad(event, view, keys[kind]);
    }
}
