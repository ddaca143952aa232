/* Stand-in for the Play Billing listener PurchasesUpdatedListener (see n5.b_2). */
package com.android.billingclient.api;

import n5.e_2;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(e_2 billingResult, java.util.List<Purchase> purchases);
}
