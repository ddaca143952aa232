package app.loops;

import com.drabetor.simpledrumkit.ui.loops.LoopsActivity;

import kotlin.jvm.functions.Function0;

/**
 * The variant picks which activity accessor invoke returns: 0 gives the view model factory, 1 the
 * view model store, and any other value the creation extras.
 */
public final class LoopsActivityProvider implements Function0 {

    public final int variant;

    public final LoopsActivity activity;

    public LoopsActivityProvider(LoopsActivity loopsActivity, int i) {
        this.variant = i;
        this.activity = loopsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
