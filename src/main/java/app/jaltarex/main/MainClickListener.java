/*
 * Handles the main screen's buttons, with kind choosing the action. Kinds 0 to 3 open a drum kit
 * found by name in the activity's cached kit list. Kinds 4 to 6 launch an OpenStoreLinkJob in the
 * view model scope. Every other kind starts the remove-ads purchase through launchPurchaseFlow,
 * which builds BillingFlowParams from the product details that PurchaseVerifier has loaded and
 * hands them to its billing client.
 */
package app.jaltarex.main;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzbw;
import com.drabetor.simpledrumkit.ui.main.MainActivity;

import support.DebugLog;

import app.billing.PurchaseVerifier;

import app.screen.Screen;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsParams;
import com.android.billingclient.api.ProductDetailsParamsBuilder;

import subscription.UpdateParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Fixed per button when the listener is built; MainUiCollector sets 6 for the share state and
     * 7 for the remove-ads state.
     */
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int ordinal) {
        this.kind = ordinal;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ordinal = this.kind;
        MainActivity mainActivity = this.activity;
        // Starts as null, so the kit cases can tell a failed search from a hit.
        Object match = null;
        switch (ordinal) {
            case 0:
                // Linear search for the first kit named "rock", ignoring case, so "Rock" and
                // "ROCK" both match. If no kit has that name, the click does nothing.
                Iterator it = mainActivity.kits.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((MainJaltaRex) next).kit.name.equalsIgnoreCase("rock")) {
                        match = next;
                        break;
                    }
                }
                MainJaltaRex mainJaltaRex = (MainJaltaRex) match;
                if (mainJaltaRex != null) {
                    mainActivity.openKit(mainJaltaRex);
                    return;
                }
                return;
            // Same search as case 0, for "metal".
            case 1:
                Iterator it2 = mainActivity.kits.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (((MainJaltaRex) next2).kit.name.equalsIgnoreCase("metal")) {
                        match = next2;
                        break;
                    }
                }
                MainJaltaRex mainJaltaRex2 = (MainJaltaRex) match;
                if (mainJaltaRex2 != null) {
                    mainActivity.openKit(mainJaltaRex2);
                    return;
                }
                return;
            // Same search as case 0, for "blues".
            case 2:
                Iterator it3 = mainActivity.kits.iterator();
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    if (((MainJaltaRex) next3).kit.name.equalsIgnoreCase("blues")) {
                        match = next3;
                        break;
                    }
                }
                MainJaltaRex mainJaltaRex3 = (MainJaltaRex) match;
                if (mainJaltaRex3 != null) {
                    mainActivity.openKit(mainJaltaRex3);
                    return;
                }
                return;
            // Same search as case 0, for "jazz".
            case 3:
                Iterator it4 = mainActivity.kits.iterator();
                while (it4.hasNext()) {
                    Object next4 = it4.next();
                    if (((MainJaltaRex) next4).kit.name.equalsIgnoreCase("jazz")) {
                        match = next4;
                        break;
                    }
                }
                MainJaltaRex mainJaltaRex4 = (MainJaltaRex) match;
                if (mainJaltaRex4 != null) {
                    mainActivity.openKit(mainJaltaRex4);
                    return;
                }
                return;
            // Cases 4, 5 and 6 differ only in the index passed to OpenStoreLinkJob: 0, 1 and 2.
            case 4:
                MainViewModel v = mainActivity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(v), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new OpenStoreLinkJob(v, 0).run(cont));
                return;
            case 5:
                MainViewModel v2 = mainActivity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(v2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new OpenStoreLinkJob(v2, 1).run(cont));
                return;
            case 6:
                MainViewModel v3 = mainActivity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(v3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new OpenStoreLinkJob(v3, 2).run(cont));
                return;
            // Reached for kind 7, for any higher value and for negative values.
            default:
                Screen screen = mainActivity.getViewModel().billing;
                // Both getClass calls fail with a NullPointerException before billing starts if
                // the screen or its verifier is null.
                screen.getClass();
                PurchaseVerifier purchaseVerifier = screen.purchaseVerifier;
                purchaseVerifier.getClass();
                launchPurchaseFlow(mainActivity, purchaseVerifier);
                return;
        }
    }

    /**
     * Launches the remove-ads purchase flow on the billing client. If the product details have not
     * been loaded yet, nothing happens.
     */
    public static void launchPurchaseFlow(Activity mainActivity, PurchaseVerifier purchaseVerifier) {
        // Reads the flow's current value only. When the details have not been loaded yet, the
        // method falls through and returns without a message.
        ProductDetails productDetails = (ProductDetails) purchaseVerifier.productDetails.getValue();
        if (productDetails != null) {
            ProductDetailsParamsBuilder productDetailsParamsBuilder = new ProductDetailsParamsBuilder(8, false);
            productDetailsParamsBuilder.productDetails = productDetails;
            // The offer token is copied only when there is a one-time purchase offer and its token
            // is non-null; otherwise the builder keeps its default.
            if (productDetails.oneTimePurchaseOfferDetails() != null) {
                productDetails.oneTimePurchaseOfferDetails().getClass();
                String str = productDetails.oneTimePurchaseOfferDetails().offerToken;
                if (str != null) {
                    productDetailsParamsBuilder.offerToken = str;
                }
            }
            zzbj.zzc((ProductDetails) productDetailsParamsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
            // Always a single-element list, built from the one product just prepared.
            List paramsList = CollectionsKt.listOf(new ProductDetailsParams(productDetailsParamsBuilder));
            ArrayList arrayList = new ArrayList(paramsList);
            boolean isEmpty = arrayList.isEmpty();
            if (!isEmpty) {
                Iterator it5 = arrayList.iterator();
                while (it5.hasNext()) {
                    if (((ProductDetailsParams) it5.next()) == null) {
                        DebugLog.warn("ProductDetailsParams cannot be null.");
                        return;
                    }
                }
                BillingFlowParams billingFlowParams = new BillingFlowParams();
                // True only when the first product's JSON carries a non-empty "packageName"
                // string.
                billingFlowParams.hasPackageName = (isEmpty || ((ProductDetailsParams) arrayList.get(0)).productDetails.json.optString("packageName").isEmpty()) ? false : true;
                // TextUtils.isEmpty(null) returns true, so hasOldPurchase is false and
                // noExternalTransactionId is true. The conflict check below therefore never
                // returns early here.
                boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                boolean noExternalTransactionId = TextUtils.isEmpty(null);
                if (hasOldPurchase && !noExternalTransactionId) {
                    DebugLog.warn("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    return;
                }
                billingFlowParams.updateParams = new UpdateParams();
                billingFlowParams.skuDetailsList = new ArrayList();
                billingFlowParams.productDetailsParamsList = zzbw.zzj(arrayList);
                // The flow is launched against the passed activity, which hosts the billing UI.
                purchaseVerifier.billingClient.launchBillingFlow(mainActivity, billingFlowParams);
                return;
            }
            DebugLog.warn("Details of the products must be provided.");
            return;
        }
    }
}
