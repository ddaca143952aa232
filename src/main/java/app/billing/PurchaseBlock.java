/*
 * A coroutine body with two jobs, chosen only by constructor argument order. The acknowledging job
 * sends the purchase token to the verifier's billing client and returns without waiting for the
 * answer. The other job saves under SECOND_TOGGLE whether a purchase was given: true for a
 * non-null purchase, false for null. invoke builds a fresh copy through create and runs it
 * straight away.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import settings.PrefKeys;

/**
 * (purchase or null, verifier) saves whether the verified remove-ads purchase is owned;
 * (verifier, purchase) acknowledges the purchase.
 */
public final class PurchaseBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final PurchaseVerifier verifier;
    public final boolean acknowledge;
    public int label;

    public PurchaseBlock(Purchase purchase, PurchaseVerifier verifier, Continuation continuation) {
        this(purchase, verifier, false, continuation);
    }

    /**
     * Putting the verifier first is the only thing that selects acknowledging.
     */
    public PurchaseBlock(PurchaseVerifier verifier, Purchase purchase, Continuation continuation) {
        this(purchase, verifier, true, continuation);
    }

    private PurchaseBlock(Purchase purchase, PurchaseVerifier verifier, boolean acknowledge, Continuation continuation) {
        super(2, continuation);
        this.purchase = purchase;
        this.verifier = verifier;
        this.acknowledge = acknowledge;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with label 0, so the save runs again.
        return new PurchaseBlock(this.purchase, this.verifier, this.acknowledge, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // When resuming after the save suspended, this rethrows the save's failure.
        ResultKt.throwOnFailure(obj);
        if (this.acknowledge) {
            // This reads the token, so acknowledging needs a non-null purchase.
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(this.purchase.getPurchaseToken()).build();
            // The listener ignores the result, so a failed acknowledgement goes unnoticed here.
            this.verifier.billingClient.acknowledgePurchase(params, result -> { });
            return Unit.INSTANCE;
        }
        // The label is set before the save. If the save suspends and later resumes this method,
        // the label is 1, so the save is skipped and the method finishes.
        if (this.label == 0) {
            this.label = 1;
            Object result = this.verifier.owner.save(PrefKeys.INSTANCE.getSECOND_TOGGLE(), this.purchase != null, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
