package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseUpdateHandler implements PurchasesResponseListener {
    public final PurchaseVerifier handler;

    public PurchaseUpdateHandler(PurchaseVerifier purchaseVerifier) {
        this.handler = purchaseVerifier;
    }

    /**
     * Null arguments throw NullPointerException through getClass(). Only result code 0 reaches the
     * verifier.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        billingResult.getClass();
        list.getClass();
        if (billingResult.getResponseCode() == 0) {
            this.handler.handlePurchases(list);
        }
    }
}
