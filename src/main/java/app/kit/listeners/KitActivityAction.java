package app.kit.listeners;

import com.drabetor.simpledrumkit.ui.kit.KitActivity;

/**
 * Kind 0 returns i(), kind 1 returns f(), and any other kind returns a(), each unchanged.
 */
public final class KitActivityAction implements va.a_2 {
    public final int kind;
    public final KitActivity activity;

    public KitActivityAction(final KitActivity kit, final int kind) {
        this.kind = kind;
        this.activity = kit;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return this.activity.i();
            case 1: return this.activity.f();
            default: return this.activity.a();
        }
    }
}
