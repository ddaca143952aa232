/*
 * Decides, per view-model class, whether the graph or the activity's default factory builds it.
 * For graph classes it builds a fresh ActivityComponent from the parent components and the
 * request's saved state, then asks one of that component's three providers.
 */
package factory;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.component.ActivityComponent;
import app.component.AppComponent;
import app.component.ComponentFactory;
import app.component.ScopedComponent;
import app.jaltarex.main.MainViewModel;
import app.kit.listeners.KitViewModel;
import app.loops.LoopsViewModel;

import defaults.DefaultFactory;
import settings.SoundSettings;

/**
 * Builds the graph's view models with their own SavedStateHandle through a new ActivityComponent;
 * any other view model goes to the activity's default factory.
 */
public final class ActivityViewModelFactory implements ViewModelProvider.Factory {
    public final DefaultFactory keys;
    public final ViewModelProvider.Factory delegate;
    public final SoundSettings parents;

    public ActivityViewModelFactory(DefaultFactory keys, ViewModelProvider.Factory delegate, SoundSettings parents) {
        this.keys = keys;
        this.delegate = delegate;
        this.parents = parents;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Only the presence of the fully qualified class name counts; the Boolean value is never
        // read.
        if (!keys.keys.containsKey(modelClass.getName())) {
            return delegate.create(modelClass, extras);
        }
        // A new component per request gives each view model its own SavedStateHandle, taken from
        // these extras.
        ActivityComponent component = new ActivityComponent((AppComponent) parents.factory, (ScopedComponent) parents.defaults,
                SavedStateHandleSupport.createSavedStateHandle(extras));
        // KitViewModel uses firstProvider and LoopsViewModel uses secondProvider; any other class
        // in keys falls through to thirdProvider.
        ComponentFactory provider = modelClass == KitViewModel.class ? component.firstProvider
                : modelClass == LoopsViewModel.class ? component.secondProvider : component.thirdProvider;
        // cast throws ClassCastException if the chosen provider returns something other than
        // modelClass.
        return modelClass.cast(provider.get());
    }
}
