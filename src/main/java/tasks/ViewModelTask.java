package tasks;

import app.loops.LoopsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The loops screen's permission request: emits on the view model's events, which LoopsActivity
 * collects to launch the audio permission request. Songs load once it is granted.
 */
public final class ViewModelTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LoopsViewModel viewModel;

    public ViewModelTask(LoopsViewModel viewModel, Continuation continuation, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.events.emit(Unit.INSTANCE, continuation);
    }
}
