/*
 * Turns a UI callback value into a coroutine on a view model's scope, choosing the job by the kind
 * number fixed at construction. The receiver held by the function reference supplies the view
 * model: a SongsFragment for kind 3 and for every kind other than 2 and 3, and a LoopsFragment for
 * kind 2. Each branch casts the argument to the type its job expects and returns Unit at once,
 * without waiting for the launched job.
 */
package app.audio.loader;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.loops.LoopsFragment;
import app.loops.LoopsViewModel;
import app.loops.OpenUriJob;
import app.loops.PlayLoopJob;
import app.loops.SongsFragment;

import androidx.lifecycle.ViewModelKt;

/**
 * Function reference whose behaviour is selected by kind; receiver must match the type each kind
 * casts to. Kinds 0 and 1 (Room's invalidation and error callbacks) are in RoomActionHandler.java,
 * which stays out of the build.
 */
public final class ActionHandler
        extends FunctionReference
        implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 2 or 3 goes to the default branch.
     */
    public final int kind;

    public ActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // A receiver or argument of the wrong type fails with ClassCastException before any
        // coroutine is launched.
        switch (this.kind) {
            default: {
                MediaEntry entry = (MediaEntry) value;
                LoopsViewModel viewModel = ((SongsFragment) this.receiver).getViewModel();
                // Default branch: opens the chosen entry as an OpenUriJob with mode 0; kind 3
                // below differs only by passing 1.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OpenUriJob(viewModel, entry, 0).run(continuation));
                return Unit.INSTANCE;
            }
            case 3: {
                MediaEntry entry = (MediaEntry) value;
                LoopsViewModel viewModel = ((SongsFragment) this.receiver).getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OpenUriJob(viewModel, entry, 1).run(continuation));
                return Unit.INSTANCE;
            }
            case 2: {
                DrumLoop selection = (DrumLoop) value;
                // The view model comes from the fragment's lazy holder, so the first call here may
                // create it.
                LoopsViewModel loopsViewModel = (LoopsViewModel) ((LoopsFragment) this.receiver).viewModelLazy.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(loopsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PlayLoopJob(loopsViewModel, selection).run(continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
