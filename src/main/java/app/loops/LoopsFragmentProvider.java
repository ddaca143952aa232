package app.loops;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * invoke maps variant 0 to the host activity's view model store, 1 to its creation extras
 * and any other value to its view model factory.
 */
public final class LoopsFragmentProvider extends Lambda implements Function0 {

    public final int variant;

    public final LoopsFragment fragment;

    public LoopsFragmentProvider(LoopsFragment loopsFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = loopsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
