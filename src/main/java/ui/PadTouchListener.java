package ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drabetor.simpledrumkit.activities.DrumSetRock;

/** A Rock pad with a view (kinds 0-15): plays its sound and animates the pad. */
public final class PadTouchListener implements View.OnTouchListener {
    public final DrumSetRock kit;
    public final ImageView view;
    public final int kind;

    public PadTouchListener(DrumSetRock kit, ImageView view, int kind) {
        this.kit = kit;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The sound key of each kind, in kind order.
        int[] keys = {kit.stream3SoundId, kit.stream4SoundId, kit.stream7SoundId, kit.stream6SoundId,
                kit.stream11SoundId, kit.stream13SoundId, kit.stream14SoundId, kit.stream17SoundId,
                kit.stream12SoundId, kit.stream18SoundId, kit.stream2SoundId, kit.stream10SoundId,
                kit.stream8SoundId, kit.stream9SoundId, kit.stream9AltSoundId, kit.stream1SoundId};
        return kit.hitPad(event, view, keys[kind]);
    }
}
