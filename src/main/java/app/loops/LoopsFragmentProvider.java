package app.loops;

/**
 * invoke maps variant 0 to G().f(), 1 to G().a() and any other value to G().i().
 */
public final class LoopsFragmentProvider extends wa.i implements va.a_2 {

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
                return this.fragment.G().f();
            case 1:
                return this.fragment.G().a();
            default:
                return this.fragment.G().i();
        }
    }
}
