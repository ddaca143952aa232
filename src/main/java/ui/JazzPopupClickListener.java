package ui;

import android.view.View;

import com.drabetor.simpledrumkit.activities.DrumSetJazz;

/** Jazz popup buttons: 0 privacy options, 1 set as default, 2 share. */
public final class JazzPopupClickListener implements View.OnClickListener {
    public final DrumSetJazz kit;
    public final int kind;

    public JazzPopupClickListener(DrumSetJazz kit, int kind) {
        this.kit = kit;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                kit.showPrivacyOptions();
                break;
            case 2:
                kit.shareApp();
                break;
            default:
                // 1 (set as default): this version holds no code for it
                break;
        }
    }
}
