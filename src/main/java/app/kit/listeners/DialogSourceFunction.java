package app.kit.listeners;

public final class DialogSourceFunction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final int selector;
    public final VolumeDialogFragment owner;

    public DialogSourceFunction(final VolumeDialogFragment owner, int selector) {
        super(0);
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Selector 0 returns the activity's view-model store and 1 its creation extras; any other
        // value, such as 2, falls through to its view-model factory.
        switch (this.selector) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
