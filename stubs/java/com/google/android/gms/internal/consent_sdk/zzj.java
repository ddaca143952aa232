/* Stand-in for the consent SDK's consent information, under the name the app calls (see ConsentInformation). */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zzj implements ConsentInformation {
    /** One of ConsentInformation.ConsentStatus; a test may set it. */
    public int consentStatus = ConsentStatus.UNKNOWN;
    /** A test may set it. */
    public PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN;
    public int updateRequests;
    public int formsShown;

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        updateRequests++;
        // Succeeds at once on the calling thread and never calls onFailure, whereas the consent
        // SDK fetches the status over the network and can fail.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    @Override
    public int getConsentStatus() {
        return consentStatus;
    }

    @Override
    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    public void showFormIfRequired(ConsentForm.OnConsentFormDismissedListener listener) {
        if (consentStatus == ConsentStatus.REQUIRED) {
            formsShown++;
            consentStatus = ConsentStatus.OBTAINED;
        }
        listener.onConsentFormDismissed(null);
    }
}
