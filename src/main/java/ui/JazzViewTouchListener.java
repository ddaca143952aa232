package ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drabetor.simpledrumkit.activities.DrumSetJazz;

/** A Jazz pad with a view (kinds 0-7): plays its sound and animates the pad. */
public final class JazzViewTouchListener implements View.OnTouchListener {
    public final DrumSetJazz kit;
    public final ImageView view;
    public final int kind;

    public JazzViewTouchListener(DrumSetJazz kit, ImageView view, int kind) {
        this.kit = kit;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The sound key of each kind, in kind order.
        int[] keys = {kit.soundKey10, kit.soundKey4, kit.soundKey7, kit.soundKey1, kit.soundKey2, kit.soundKey3,
                kit.soundKey9, kit.soundKey11};
        return kit.hitPad(event, view, keys[kind]);
    }
}
