/* Stand-in for the consent SDK's privacy-options form, under the name the app calls (see ConsentInformation). */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class zzbq {
    private final zzj consentInformation;
    public int shown;

    zzbq(zzj consentInformation) {
        this.consentInformation = consentInformation;
    }

    /** Shows the privacy-options form; it can only be shown while the status is REQUIRED. */
    public void zze(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (consentInformation.getPrivacyOptionsRequirementStatus() != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not required."));
            return;
        }
        shown++;
        listener.onConsentFormDismissed(null);
    }
}
