package media.snapshot;

import com.drabetor.simpledrumkit.ui.main.MainActivity;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.jaltarex.main.AdsConsentListener;

/** Kind 2: once the consent information is updated, loads and shows the form when required; its dismissal goes to AdsConsentListener. */
public final class ConsentUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final MainActivity activity;
    public final zzj consentInformation;

    public ConsentUpdateCallback(int kind, MainActivity activity, zzj consentInformation) {
        this.kind = kind;
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new AdsConsentListener(consentInformation, activity));
    }
}
