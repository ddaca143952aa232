/* Stand-in for the Play Billing query's time-out, under the name the app uses (see n5.b_2): answers the handler with a time-out. */
package a5;

import app.billing.PurchaseUpdateHandler;

import com.google.android.gms.internal.play_billing.zzbw;

import n5.b_2;
import n5.e_2;

public final class RetryableTask implements Runnable {
    public final b_2 client;
    public final PurchaseUpdateHandler handler;
    public final int reason;

    public RetryableTask(b_2 client, PurchaseUpdateHandler handler, int reason, boolean retry) {
        this.client = client;
        this.handler = handler;
        this.reason = reason;
    }

    @Override
    public void run() {
        handler.onPurchasesUpdated(new e_2(b_2.BillingResponseCode.SERVICE_TIMEOUT), zzbw.zzk());
    }
}
