package ui;

import android.view.View;

import com.drabetor.simpledrumkit.activities.DrumSetBlues;

/** Blues popup buttons: 0 close, 1-2 dip off/on, 3 privacy options, 4 other apps, 5 share, 6 set as default. */
public final class BluesPopupClickListener implements View.OnClickListener {
    public final DrumSetBlues kit;
    public final int kind;

    public BluesPopupClickListener(DrumSetBlues kit, int kind) {
        this.kit = kit;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                kit.popupWindow.dismiss();
                break;
            case 3:
                kit.showPrivacyOptions();
                break;
            case 4:
                kit.openLink("market://search?q=pub:SampleStudio");
                break;
            case 5:
                kit.shareApp();
                break;
            default:
                // 1, 2 (dip off/on) and 6 (set as default): this version holds no code for them
                break;
        }
    }
}
