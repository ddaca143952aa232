/*
 * Holds a SavedStateHandle and three view model providers that share the app component; indices 0,
 * 1 and 2 make ComponentFactory build KitViewModel, LoopsViewModel and MainViewModel.
 */
package app.component;

import androidx.lifecycle.SavedStateHandle;

import generated.GeneratedComponent;
import scopes.ViewModelComponentScope;

/** Holds the view model providers. */
public final class ActivityComponent implements ViewModelComponentScope, GeneratedComponent {
    public final SavedStateHandle owner;
    public final ComponentFactory firstProvider;
    public final ComponentFactory secondProvider;
    public final ComponentFactory thirdProvider;

    public ActivityComponent(AppComponent appComponent, ScopedComponent scopedComponent, SavedStateHandle owner) {
        this.owner = owner;
        // These factories are not wrapped in a cache, so each get builds a new view model.
        this.firstProvider = new ComponentFactory(appComponent, this, 0);
        this.secondProvider = new ComponentFactory(appComponent, this, 1);
        this.thirdProvider = new ComponentFactory(appComponent, this, 2);
    }
}
