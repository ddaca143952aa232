package ui;

import android.view.MotionEvent;
import android.view.View;

import com.drabetor.simpledrumkit.activities.DrumSetRock;

/** A Rock pad without animation (kinds 0-3): plays its sound. */
public final class IndexedTouchListener implements View.OnTouchListener {
    public final DrumSetRock kit;
    public final int kind;

    public IndexedTouchListener(DrumSetRock kit, int kind) {
        this.kit = kit;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The sound key of each kind, in kind order.
        int[] keys = {kit.stream15SoundId, kit.stream16SoundId, kit.stream2AltSoundId, kit.stream5SoundId};
        return kit.hitPad(event, null, keys[kind]);
    }
}
