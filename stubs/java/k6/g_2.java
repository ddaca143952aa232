/* Stand-in for the Play Billing purchases query, under the name the app uses (see n5.b_2): answers the handler with the owned purchases. */
package k6;

import app.billing.PurchaseUpdateHandler;

import java.util.concurrent.Callable;

import n5.b_2;

public final class g_2 implements Callable<Object> {
    public final b_2 client;
    public final PurchaseUpdateHandler handler;

    public g_2(b_2 client, PurchaseUpdateHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public Object call() {
        handler.onPurchasesUpdated(client.o(), client.ownedPurchases());
        return null;
    }
}
