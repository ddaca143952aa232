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
        DrumSetRock k = kit;
        // The sound key of each kind, in kind order.
        int[] keys = {k.stream3SoundId, k.stream4SoundId, k.stream7SoundId, k.stream6SoundId,
                k.stream11SoundId, k.stream13SoundId, k.stream14SoundId, k.stream17SoundId,
                k.stream12SoundId, k.stream18SoundId, k.stream2SoundId, k.stream10SoundId,
                k.stream8SoundId, k.stream9SoundId, k.stream9AltSoundId, k.stream1SoundId};
        return k.hitPad(event, view, keys[kind]);
    }
}
