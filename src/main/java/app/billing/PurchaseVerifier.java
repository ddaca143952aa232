/*
 * Verifies in-app purchases against an embedded RSA public key and reacts to one fixed product id.
 * Updates arrive in two ways: through onPurchasesUpdated, since this object is the listener given
 * to the billing client built in the constructor, or through queryPurchases, whose
 * PurchaseUpdateHandler feeds its results back into handlePurchases. handlePurchases picks the
 * first verified, non-pending purchase of that product. It then launches PurchaseBlock coroutines
 * on the process lifecycle scope with the IO dispatcher.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import a5.RetryableTask;

import app.jaltarex.JaltaRexFactory;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;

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

import k6.g_2;

import n5.e_2;
import n5.t_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseVerifier implements PurchasesUpdatedListener {
    public final SettingsStore owner;
    public final MutableStateFlow productDetails = StateFlowKt.MutableStateFlow(null);
    public final n5.b_2 billingClient;
    public final LifecycleCoroutineScope flow;

    @Override
    public final void onPurchasesUpdated(e_2 billingResult, List<Purchase> purchases) {
        billingResult.getClass();
        // A null list is dropped silently here, while PurchaseUpdateHandler throws on one. Results
        // whose field a is nonzero are ignored.
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        handlePurchases(purchases);
    }

    public PurchaseVerifier(Context context, SettingsStore owner) {
        this.owner = owner;
        // The scope comes from ProcessLifecycleOwner, not from any activity, so the launches in
        // handlePurchases follow the lifecycle of the whole process.
        this.flow = LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
        n5.a_2 builder = new n5.a_2(context);
        // The listener and b must both be set before the client is built, because each is checked
        // for null first; throw null there raises NullPointerException.
        builder.c = this;
        builder.b = new JaltaRexFactory();
        if ((PurchaseVerifier) builder.c == null) {
            a2.c_2.h("Please provide a valid listener for purchases updates.");
            throw null;
        } else if ((JaltaRexFactory) builder.b == null) {
            a2.c_2.h("Pending purchases for one-time products must be supported.");
            throw null;
        } else {
            ((JaltaRexFactory) builder.b).getClass();
            JaltaRexFactory pendingPurchases = (JaltaRexFactory) builder.b;
            // Since c was just set to this, a constructor that takes the listener is used, and
            // builder.a() chooses t_2 over b_2.
            this.billingClient = ((PurchaseVerifier) builder.c) == null ? builder.a() ? new t_2(pendingPurchases, context, builder) : new n5.b_2(pendingPurchases, context, builder) : builder.a() ? new t_2(pendingPurchases, context, (PurchaseVerifier) builder.c, builder) : new n5.b_2(pendingPurchases, context, (PurchaseVerifier) builder.c, builder);
        }
    }

    public final void handlePurchases(List<Purchase> list) {
        // Stays null unless a matching purchase is found; the loop stops at the first match.
        Purchase found = null;
        for (Purchase purchase : list) {
            String originalJson = purchase.a;
            JSONObject json = purchase.c;
            String signature = purchase.b;
            boolean verified = false;
            // An empty original JSON or signature leaves verified false without any crypto work.
            if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(signature)) {
                try {
                    PublicKey key;
                    try {
                        // The key is decoded and rebuilt for every purchase. Any failure becomes
                        // an IOException that is caught below, so that purchase counts as
                        // unverified.
                        byte[] keyBytes = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAr8qdJk4TSJ3c+hCgHhZns4NAOADUAwJlIhptKYkkflseATAYTjCp8VRGCB4Dh7Y3G4qYiqS6zc2cqX+V+7omnJkuQVhlgF4dr2s2XDsQ22Vj1WECDOIUMdLrIDyaamjsIqauEVUbDZdmIUUxGXcgn5pMuo+GuvsE4WqU7VQtwdVNVUSYQY0ap5Wv8tRdeq26xeDyvJnxtdtBIGIKXnLIRnWvG1p8pB3sEw0ry/H1nNtfJOIi4R1iiNdsmAyfTgraEeXmXW5fPCpkZzSvyyqMsDr29crF4v60PZ6c91sfRcElDx/U6godFgQhZc+EPuYkHW98t4ae13iGLLFs5jl3fQIDAQAB", 0);
                        key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                    } catch (Exception e) {
                        throw new IOException("Invalid key specification: " + e);
                    }
                    byte[] signatureBytes = Base64.decode(signature, 0);
                    // The signature covers the exact UTF-8 bytes of the original JSON string, not
                    // the parsed object.
                    Signature instance = Signature.getInstance("SHA1withRSA");
                    instance.initVerify(key);
                    instance.update(originalJson.getBytes(StandardCharsets.UTF_8));
                    verified = instance.verify(signatureBytes);
                } catch (Exception e) {
                    // an invalid key or signature counts as unverified
                    verified = false;
                }
            }
            if (verified) {
                ArrayList<String> productIds = new ArrayList<>();
                // A productIds array takes precedence, and a single productId is read only when
                // that key is absent. A productIds value that is not an array yields no ids.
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
        // This launch runs on every call, including when found is null, so PurchaseBlock also
        // receives the no-purchase case.
        BuildersKt.launch(this.flow, context, CoroutineStart.DEFAULT, new PurchaseBlock(found, this, null));
        // A missing acknowledged key defaults to true, so the second launch happens only when the
        // purchase JSON explicitly holds false.
        if (found != null && !found.c.optBoolean("acknowledged", true)) {
            BuildersKt.launch(this.flow, context, CoroutineStart.DEFAULT, new PurchaseBlock(this, found, null));
        }
    }

    public final void queryPurchases() {
        // A new handler per call routes the query result back into handlePurchases.
        PurchaseUpdateHandler purchaseUpdateHandler = new PurchaseUpdateHandler(this);
        n5.b_2 client = this.billingClient;
        // f gets the task, 30000L and a RetryableTask built with 21. A null return is treated as a
        // missing async result: it is reported through A(9, ...) and passed to the handler with
        // the result from o() and the list from zzbw.zzk().
        if (n5.b_2.f(new g_2(client, purchaseUpdateHandler), 30000L, new RetryableTask(client, purchaseUpdateHandler, 21, false), client.l(), client.e()) == null) {
            e_2 result = client.o();
            client.A(9, zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC, result);
            purchaseUpdateHandler.onPurchasesUpdated(result, zzbw.zzk());
        }
    }
}
