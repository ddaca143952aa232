/* Stand-in for the Play Billing listener BillingClientStateListener (see n5.b_2). */
package com.android.billingclient.api;

import n5.e_2;

public interface BillingClientStateListener {
    void onBillingSetupFinished(e_2 billingResult);
}
