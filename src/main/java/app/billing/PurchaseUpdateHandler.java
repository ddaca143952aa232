/*
 * Forwards purchase updates to a PurchaseVerifier only when field a of the billing result is 0. A
 * null result or null list throws NullPointerException from getClass before that check.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import n5.e_2;

public final class PurchaseUpdateHandler {
    public final PurchaseVerifier handler;

    public PurchaseUpdateHandler(PurchaseVerifier purchaseVerifier) {
        this.handler = purchaseVerifier;
    }

    public void onPurchasesUpdated(e_2 billingResult, List<Purchase> list) {
        billingResult.getClass();
        list.getClass();
        if (billingResult.a == 0) {
            this.handler.handlePurchases(list);
        }
    }
}
