/*
 * Supplies view model plumbing from MainActivity as a Function0, where kind picks what invoke
 * returns.
 */
package app.jaltarex.main;

import com.drabetor.simpledrumkit.ui.main.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainActivityProvider implements Function0 {
    public MainActivityProvider(MainActivity mainActivity, int ordinal) {
        this.kind = ordinal;
        this.activity2 = mainActivity;
    }

    public final int kind;

    public final MainActivity activity2;

    @Override // functions.Function0
    public final Object invoke() {
        // Kind 0 returns the store and 1 the factory; any other value, negative ones included,
        // returns the creation extras.
        int i = this.kind;
        MainActivity mainActivity = this.activity2;
        switch (i) {
            case 0:
                return mainActivity.viewModelStore();
            case 1:
                return mainActivity.viewModelFactory();
            default:
                return mainActivity.creationExtras();
        }
    }
}
