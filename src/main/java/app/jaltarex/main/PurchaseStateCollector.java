/*
 * Each emitted purchase state runs in a fresh instance holding that value. invokeSuspend writes
 * the value to the view model's consentState at once, with no suspension.
 */
package app.jaltarex.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import purchase.Locked;
import purchase.Owned;

/** Maps each purchase state of the repository (null: not known yet, else owned or not) into consentState. */
public final class PurchaseStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public Object value;

    public PurchaseStateCollector(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PurchaseStateCollector collector = new PurchaseStateCollector(this.viewModel, continuation);
        // The emitted item is kept per instance, so each emission is handled on its own.
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseStateCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // null gives Locked, and true or false gives Owned with that flag. A value that is not a
        // Boolean fails the cast.
        this.viewModel.consentState.setValue(this.value == null ? Locked.INSTANCE : new Owned((Boolean) this.value));
        return Unit.INSTANCE;
    }
}
