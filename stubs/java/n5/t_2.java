/* Stand-in for the Play Billing client's other variant, under the name the app uses (see n5.b_2). */
package n5;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class t_2 extends b_2 {
    public t_2(Object pendingPurchases, Context context, a_2 builder) {
        super(pendingPurchases, context, builder);
    }

    public t_2(Object pendingPurchases, Context context, PurchasesUpdatedListener listener, a_2 builder) {
        super(pendingPurchases, context, listener, builder);
    }
}
