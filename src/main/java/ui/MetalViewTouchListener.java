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
        // The sound key of each kind, in kind order.
        int[] keys = {kit.soundKey12, kit.soundKey15, kit.soundKey14, kit.soundKey2Alt, kit.soundKey6, kit.soundKey13,
                kit.soundKey3, kit.soundKey16, kit.soundKey10, kit.soundKey9, kit.soundKey9Alt, kit.soundKey1,
                kit.soundKey2, kit.soundKey4, kit.soundKey5, kit.soundKey7};
        return kit.hitPad(event, view, keys[kind]);
    }
}
