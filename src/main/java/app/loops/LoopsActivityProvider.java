package app.loops;

import com.drabetor.simpledrumkit.ui.loops.LoopsActivity;

/**
 * The variant picks which activity accessor invoke returns: 0 gives i(), 1 gives f(), and any
 * other value gives a().
 */
public final class LoopsActivityProvider implements va.a_2 {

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
                return this.activity.i();
            case 1:
                return this.activity.f();
            default:
                return this.activity.a();
        }
    }
}
