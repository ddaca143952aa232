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
        DrumSetJazz k = kit;
        // The sound key of each kind, in kind order.
        int[] keys = {k.soundKey10, k.soundKey4, k.soundKey7, k.soundKey1, k.soundKey2, k.soundKey3,
                k.soundKey9, k.soundKey11};
        return k.hitPad(event, view, keys[kind]);
    }
}
