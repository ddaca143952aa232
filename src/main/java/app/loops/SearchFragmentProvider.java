package app.loops;

/**
 * Same mapping for SongsFragment: variant 0 gives G().f(), 1 gives G().a(), and any other value
 * gives G().i().
 */
public final class SearchFragmentProvider extends wa.i implements va.a_2 {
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
                return this.fragment.G().f();
            case 1:
                return this.fragment.G().a();
            default:
                return this.fragment.G().i();
        }
    }
}
