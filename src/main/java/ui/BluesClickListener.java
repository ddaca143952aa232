/*
 * Maps each Blues header button, chosen by kind, to an action on the kit screen, with one listener
 * instance per button.
 */
package ui;

import android.view.View;

import com.drabetor.simpledrumkit.activities.DrumSetBlues;

/** Blues header buttons: 0 back, 1 the settings popup, 2 exit. */
public final class BluesClickListener implements View.OnClickListener {
    public final DrumSetBlues kit;
    public final int kind;

    public BluesClickListener(DrumSetBlues kit, int kind) {
        this.kit = kit;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                kit.finish();
                break;
            case 1:
                kit.showPopUp(v);
                break;
            // Any kind other than 0 or 1 takes this branch, closing this screen and those below it
            // in the task with the same affinity.
            default:
                kit.finishAffinity();
        }
    }
}
