/*
 * Owns one activity's component. generatedComponent builds it on first use from the application's
 * AppComponent and caches it. injectActivity records the activity's default creation extras in
 * stateHolder, then injects the activity's fields through that component.
 */
package managers;

import androidx.activity.ComponentActivity;

import app.component.AppComponent;
import app.component.RootComponent;
import app.component.ScopedComponent;

import com.drabetor.simpledrumkit.DrumKitApplication;
import com.drabetor.simpledrumkit.ui.kit.KitActivity;
import com.drabetor.simpledrumkit.ui.loops.LoopsActivity;

/** Builds an activity's component from the application's graph and injects the activity's fields. */
public final class ActivityComponents {
    public final ComponentActivity activity;
    public final SavedStateHolder stateHolder = new SavedStateHolder();
    private RootComponent component;

    public ActivityComponents(ComponentActivity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        if (component == null) {
            // The application must be a DrumKitApplication, or this cast throws.
            AppComponent appComponent = ((DrumKitApplication) activity.getApplication()).component;
            // Each activity gets its own ScopedComponent over the shared AppComponent.
            component = new RootComponent(appComponent, new ScopedComponent(appComponent));
        }
        return component;
    }

    public void injectActivity() {
        Object injector = generatedComponent();
        // The extras are stored before injection starts.
        stateHolder.state = activity.getDefaultViewModelCreationExtras();
        // An activity of neither type still gets its component and stored extras, but no fields
        // are injected.
        if (activity instanceof KitActivity) {
            ((app.kit.listeners.ActivityInjector) injector).injectKitActivity((KitActivity) activity);
        } else if (activity instanceof LoopsActivity) {
            ((app.loops.ActivityInjector) injector).injectLoopsActivity((LoopsActivity) activity);
        }
    }
}
