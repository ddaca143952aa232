package app.kit.listeners;

public final class DialogSourceFunction extends wa.i implements va.a_2 {
    public final int selector;
    public final VolumeDialogFragment owner;

    public DialogSourceFunction(final VolumeDialogFragment owner, int selector) {
        super(0);
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Selector 0 returns G().f() and 1 returns G().a(); any other value, such as 2, falls
        // through to G().i().
        switch (this.selector) {
            case 0:
                return this.owner.G().f();
            case 1:
                return this.owner.G().a();
            default:
                return this.owner.G().i();
        }
    }
}
