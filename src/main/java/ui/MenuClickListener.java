/*
 * Maps each button of the Rock settings popup, chosen by kind, to an action: closing the popup,
 * privacy options, the store page, sharing or starting the remove-ads purchase.
 */
package ui;

import android.view.View;

import app.jaltarex.main.MainClickListener;
import app.screen.Screen;

import com.drabetor.simpledrumkit.DrumKitApplication;
import com.drabetor.simpledrumkit.activities.DrumSetRock;

/** Rock popup buttons: 0 close, 1-2 the photo/card pair, 3 privacy options, 4 rate, 5 share, 6 remove ads. */
public final class MenuClickListener implements View.OnClickListener {
    public final DrumSetRock kit;
    public final int kind;

    public MenuClickListener(DrumSetRock kit, int kind) {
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
                kit.openLink("market://details?id=com.samplestudio.simpledrumkit");
                break;
            case 5:
                kit.shareApp();
                break;
            case 6:
                // Takes the repository provider from the application's component and casts its
                // result to Screen to reach the purchase verifier the purchase flow needs; a
                // different provided type throws ClassCastException.
                Screen screen = (Screen) ((DrumKitApplication) kit.getApplication()).component.repositoryProvider.get();
                MainClickListener.launchPurchaseFlow(kit, screen.purchaseVerifier);
                break;
            default:
                // 1, 2 (photo/card): this version holds no code for them
                break;
        }
    }
}
