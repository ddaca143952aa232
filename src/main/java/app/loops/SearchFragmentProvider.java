package app.loops;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Same mapping for SongsFragment: variant 0 gives the host activity's view model store, 1 its creation
 * extras, and any other value its view model factory.
 */
public final class SearchFragmentProvider extends Lambda implements Function0 {
    public final int variant;
    public final SongsFragment fragment;

    public SearchFragmentProvider(SongsFragment songsFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = songsFragment;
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
