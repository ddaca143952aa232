package app.billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import settings.SettingsStore;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Checks purchase signatures against an embedded RSA key and publishes the matching purchase
 * through coroutine blocks on flow.
 */
public final class PurchaseVerifier implements PurchasesUpdatedListener {
    public final SettingsStore owner;
    public final MutableStateFlow productDetails = StateFlowKt.MutableStateFlow(null);
    public final BillingClient billingClient;
    public final LifecycleCoroutineScope flow;

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        billingResult.getClass();
        // A null list is ignored, so flow gets no update, unlike an empty list.
        if (billingResult.getResponseCode() != 0 || purchases == null) {
            return;
        }
        handlePurchases(purchases);
    }

    public PurchaseVerifier(Context context, SettingsStore owner) {
        this.owner = owner;
        this.flow = LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        // A listener and pending-purchase support are both required; missing either throws.
        builder.setListener(this);
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        this.billingClient = builder.build();
    }

    public final void handlePurchases(List<Purchase> list) {
        Purchase found = null;
        for (Purchase purchase : list) {
            String originalJson = purchase.a;
            JSONObject json = purchase.c;
            String signature = purchase.b;
            boolean verified = false;
            // A purchase missing its JSON or signature is never verified.
            if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(signature)) {
                try {
                    PublicKey key;
                    try {
                        // The key is decoded again for each purchase. A decode failure becomes an
                        // IOException, which the outer catch treats as unverified.
                        byte[] keyBytes = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAr8qdJk4TSJ3c+hCgHhZns4NAOADUAwJlIhptKYkkflseATAYTjCp8VRGCB4Dh7Y3G4qYiqS6zc2cqX+V+7omnJkuQVhlgF4dr2s2XDsQ22Vj1WECDOIUMdLrIDyaamjsIqauEVUbDZdmIUUxGXcgn5pMuo+GuvsE4WqU7VQtwdVNVUSYQY0ap5Wv8tRdeq26xeDyvJnxtdtBIGIKXnLIRnWvG1p8pB3sEw0ry/H1nNtfJOIi4R1iiNdsmAyfTgraEeXmXW5fPCpkZzSvyyqMsDr29crF4v60PZ6c91sfRcElDx/U6godFgQhZc+EPuYkHW98t4ae13iGLLFs5jl3fQIDAQAB", 0);
                        key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                    } catch (Exception e) {
                        throw new IOException("Invalid key specification: " + e);
                    }
                    byte[] signatureBytes = Base64.decode(signature, 0);
                    Signature instance = Signature.getInstance("SHA1withRSA");
                    instance.initVerify(key);
                    // The signature covers the exact original JSON text. Bytes from re-serialising
                    // json would not verify.
                    instance.update(originalJson.getBytes(StandardCharsets.UTF_8));
                    verified = instance.verify(signatureBytes);
                } catch (Exception e) {
                    // an invalid key or signature counts as unverified
                    verified = false;
                }
            }
            if (verified) {
                ArrayList<String> productIds = new ArrayList<>();
                // A productIds array takes precedence over a single productId.
                if (json.has("productIds")) {
                    JSONArray array = json.optJSONArray("productIds");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            productIds.add(array.optString(i));
                        }
                    }
                } else if (json.has("productId")) {
                    productIds.add(json.optString("productId"));
                }
                // purchaseState 4 is a pending purchase
                if (productIds.contains("com.drabetor.simpledrumkit.removeads") && (json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    found = purchase;
                    break;
                }
            }
        }
        kotlinx.coroutines.CoroutineDispatcher context = Dispatchers.getIO();
        // Runs every time, including with found null when nothing matched.
        BuildersKt.launch(this.flow, context, CoroutineStart.DEFAULT, new PurchaseBlock(found, this, null));
        // Only a found purchase with acknowledged explicitly false triggers the second block. A
        // missing flag defaults to true.
        if (found != null && !found.c.optBoolean("acknowledged", true)) {
            BuildersKt.launch(this.flow, context, CoroutineStart.DEFAULT, new PurchaseBlock(this, found, null));
        }
    }

    public final void queryPurchases() {
        PurchaseUpdateHandler purchaseUpdateHandler = new PurchaseUpdateHandler(this);
        BillingClient client = this.billingClient;
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), purchaseUpdateHandler);
    }
}
