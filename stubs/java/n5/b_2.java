/*
 * Stand-in for the Play Billing client, which no package registry serves, under the name the app uses
 * (with n5.t_2, its other variant). It connects at once, answers product-details queries for the
 * requested in-app products, records the purchase flows it is asked to launch and answers each
 * without a purchase. It owns no purchase: only a test's own call of addOwnedPurchase hands it one.
 */
package n5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.play_billing.zzjd;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 {
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;
    private final List<Purchase> ownedPurchases = new ArrayList<>();
    public final List<BillingFlowParams> launchedFlows = new ArrayList<>();
    public final List<String> acknowledgedTokens = new ArrayList<>();

    public b_2(Object pendingPurchases, Context context, a_2 builder) {
        this(pendingPurchases, context, null, builder);
    }

    public b_2(Object pendingPurchases, Context context, PurchasesUpdatedListener listener, a_2 builder) {
        this.context = context;
        this.listener = listener;
    }

    /** Runs the task on the executor; the timeout task runs instead when it hasn't finished in time. */
    public static Future f(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        if (executor.isShutdown()) {
            return null;
        }
        Future future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    public Handler l() {
        return handler;
    }

    public ExecutorService e() {
        return executor;
    }

    /** The result that the client's state gives a call: disconnected until connected. */
    public e_2 o() {
        return new e_2(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public void A(int reason, zzjd error, e_2 result) {
        Log.w("BillingClient", reason + " " + error + ": " + result.a);
    }

    /** A test's own call: the store now reports this purchase as owned. */
    public void addOwnedPurchase(Purchase purchase) {
        synchronized (ownedPurchases) {
            ownedPurchases.add(purchase);
        }
    }

    /** The owned in-app purchases, as a purchases query returns them. */
    public List<Purchase> ownedPurchases() {
        synchronized (ownedPurchases) {
            return new ArrayList<>(ownedPurchases);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new e_2(BillingResponseCode.OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        if (!ready) {
            responseListener.onProductDetailsResponse(o(), details);
            return;
        }
        try {
            for (QueryProductDetailsParams.Product product : params.products) {
                JSONObject json = new JSONObject().put("productId", product.productId).put("type", product.productType)
                        .put("packageName", context.getPackageName());
                details.add(new ProductDetails(json, new ProductDetails.OneTimePurchaseOfferDetails(product.productId + ":offer")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onProductDetailsResponse(new e_2(BillingResponseCode.OK), details);
    }

    /** Records the flow; the user leaves it without buying. */
    public e_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        launchedFlows.add(params);
        listener.onPurchasesUpdated(new e_2(BillingResponseCode.USER_CANCELED), null);
        return o();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        acknowledgedTokens.add(params.purchaseToken);
        responseListener.onAcknowledgePurchaseResponse(o());
    }
}
