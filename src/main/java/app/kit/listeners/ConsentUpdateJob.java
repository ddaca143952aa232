/*
 * The block captures a canRequestAds flag when it is built. When started, it writes the flag to
 * the main view model's canRequestAds in one step that never suspends. create rebuilds it from the
 * same captured values.
 */
package app.kit.listeners;

import app.jaltarex.main.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Kind 2 hands the consent form's canRequestAds to the main view model. */
public final class ConsentUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final boolean canRequestAds;
    public final int kind;

    public ConsentUpdateJob(MainViewModel viewModel, boolean canRequestAds, Continuation continuation, int kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.canRequestAds = canRequestAds;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is ignored. Every start copies the view model, flag and kind captured at
        // construction.
        return new ConsentUpdateJob(this.viewModel, this.canRequestAds, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never suspends, so a call completes the write before it returns.
        return ((ConsentUpdateJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.canRequestAds.setValue(this.canRequestAds);
        return Unit.INSTANCE;
    }
}
