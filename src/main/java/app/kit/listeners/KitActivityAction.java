package app.kit.listeners;

import com.drabetor.simpledrumkit.ui.kit.KitActivity;

/**
 * Kind 0 returns the view-model factory, kind 1 the view-model store, and any other kind the
 * creation extras, each unchanged.
 */
public final class KitActivityAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final KitActivity activity;

    public KitActivityAction(final KitActivity kit, final int kind) {
        this.kind = kind;
        this.activity = kit;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return this.activity.getDefaultViewModelProviderFactory();
            case 1: return this.activity.getViewModelStore();
            default: return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
