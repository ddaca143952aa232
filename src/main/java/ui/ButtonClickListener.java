package ui;

import android.view.View;

import com.drabetor.simpledrumkit.activities.DrumSetRock;

/** Rock header buttons: 0 back, 1 record, 2 the settings popup. */
public final class ButtonClickListener implements View.OnClickListener {
    public final DrumSetRock kit;
    public final int kind;

    public ButtonClickListener(DrumSetRock kit, int kind) {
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
                // record: this version holds no recorder
                break;
            default:
                kit.showPopUp(v);
        }
    }
}
