/*
 * Flow callbacks for LoopsViewModel. Each emitted list goes through invoke, which makes a fresh
 * collector holding that list and runs invokeSuspend on it straight away. Variant 0 stores the
 * list as the state's loops. Variant 1 sorts the songs, keeps the sorted copy in the view model's
 * loops field and publishes it as the state's songs.
 */
package app.loops;

import java.util.Comparator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoopsStateCollector implements Function2 {

    public final int variant;
    public final LoopsViewModel viewModel;
    public Object value;

    public LoopsStateCollector(LoopsViewModel viewModel, Continuation continuation, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    public final LoopsStateCollector create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                LoopsStateCollector collector = new LoopsStateCollector(this.viewModel, continuation, 0);
                collector.value = obj;
                return collector;
            default:
                LoopsStateCollector collector2 = new LoopsStateCollector(this.viewModel, continuation, 1);
                collector2.value = obj;
                return collector2;
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // Each emission gets its own collector carrying that list, and the instance handed to
        // onEach keeps value unset.
        LoopsStateCollector collector = create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                collector.invokeSuspend(unit);
                return unit;
            default:
                collector.invokeSuspend(unit);
                return unit;
        }
    }

    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        LoopsViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                List list = (List) this.value;
                // Rethrows if the argument is a failed Result. invoke always passes Unit, so from
                // there it does not throw.
                ResultKt.throwOnFailure(obj);
                MutableStateFlow state = viewModel.state;
                // Mask 30 keeps songs, error and the permission flag, and replaces only loops with
                // the emitted list.
                state.setValue(LoopsState.copy((LoopsState) state.getValue(), list, null, null, false, 30));
                return Unit.INSTANCE;
            default:
                List list2 = (List) this.value;
                ResultKt.throwOnFailure(obj);
                // Favourites come first, and title breaks its ties.
                Comparator sortedWith = LoopTitleComparator.FAVORITES_FIRST;

                List sorted = CollectionsKt.sortedWith(list2, new LoopTitleComparator(sortedWith, 0));
                viewModel.loops = sorted;
                MutableStateFlow state2 = viewModel.state;
                while (true) {
                    Object e = state2.getValue();
                    // compareAndSet retries when another writer changed the state between the read
                    // and the write, so that update is not lost. Mask 29 replaces only songs.
                    if (state2.compareAndSet(e, LoopsState.copy((LoopsState) e, null, sorted, null, false, 29))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
