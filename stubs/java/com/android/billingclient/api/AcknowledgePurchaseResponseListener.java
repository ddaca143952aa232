/* Stand-in for the Play Billing listener AcknowledgePurchaseResponseListener (see n5.b_2). */
package com.android.billingclient.api;

import n5.e_2;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(e_2 billingResult);
}
