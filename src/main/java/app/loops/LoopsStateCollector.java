package app.loops;

import ib.b0_2;

import java.util.List;

/**
 * Variant 0 writes each emitted list as loops. Other variants sort the list and write it as songs.
 */
public final class LoopsStateCollector extends na.h_2 implements va.p_2 {

    public final int variant;
    public final LoopsViewModel viewModel;
    public Object value;

    public LoopsStateCollector(LoopsViewModel viewModel, la.c_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = viewModel;
    }

    /**
     * create carries the variant over and stores the emitted value, so each emission runs on a
     * fresh instance.
     */
    public final la.c_2 create(Object obj, la.c_2 continuation) {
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
        LoopsStateCollector collector = (LoopsStateCollector) create((List) obj, (la.c_2) obj2);
        ha.k_2 unit = ha.k_2.a;
        switch (i) {
            case 0:
                // The body never suspends, so invoke can return Unit right away.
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
                l7.f.E(obj);
                b0_2 state = viewModel.state;
                // Mask 30 keeps songs, error and the permission flag and replaces only loops.
                state.h(null, LoopsState.copy((LoopsState) state.getValue(), list, null, null, false, 30));
                return ha.k_2.a;
            default:
                List list2 = (List) this.value;
                l7.f.E(obj);
                // The f4.e_2 ordering decides first, and title breaks its ties.
                f4.e_2 sortedWith = new f4.e_2(6);

                List sorted = ia.j_2.V(new LoopTitleComparator(sortedWith, 0), list2);
                // This sorted list is the base that SearchTextWatcher filters from.
                viewModel.loops = sorted;
                b0_2 state2 = viewModel.state;
                // Compare-and-set retry. If another writer changed the state in between, the copy
                // is rebuilt from the newer value so that write is kept. Mask 29 replaces only
                // songs.
                while (true) {
                    Object e = state2.getValue();
                    if (state2.f(e, LoopsState.copy((LoopsState) e, null, sorted, null, false, 29))) {
                        break;
                    }
                }
                return ha.k_2.a;
        }
    }
}
