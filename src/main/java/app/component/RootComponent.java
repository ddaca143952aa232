/*
 * Injects activities and builds the view model key map for them. Both inject methods fill a field
 * from helperProvider, which holds the ExoPlayerSource built by SingletonFactory index 0.
 * buildModules maps each of the three view model class names to TRUE and pairs that map, through
 * DefaultFactory, with a SoundSettings built from the app and scoped components.
 */
package app.component;

import app.jaltarex.main.MainViewModel;
import app.kit.listeners.KitViewModel;
import app.loops.LoopsViewModel;

import com.drabetor.simpledrumkit.ui.kit.KitActivity;
import com.drabetor.simpledrumkit.ui.loops.LoopsActivity;

import defaults.DefaultFactory;
import factory.ActivityEntryPoint;
import generated.GeneratedComponent;
import scopes.ActivityComponentScope;
import settings.SoundSettings;
import sound.ExoPlayerSource;

import java.util.HashMap;
import java.util.Map;

/** Component for activity injection. */
public final class RootComponent implements app.kit.listeners.ActivityInjector, app.loops.ActivityInjector, app.jaltarex.main.ActivityInjector, ActivityComponentScope, ActivityEntryPoint, GeneratedComponent {
    public final RootComponent self = this;
    public final AppComponent appComponent;
    public final ScopedComponent scopedComponent;

    public RootComponent(AppComponent appComponent, ScopedComponent scopedComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
    }

    @Override
    public void injectKitActivity(KitActivity activity) {
        activity.exoPlayerSource = (ExoPlayerSource) appComponent.helperProvider.get();
    }

    @Override
    public void injectLoopsActivity(LoopsActivity activity) {
        activity.audioEngineHolder = (ExoPlayerSource) appComponent.helperProvider.get();
    }

    @Override
    public SoundSettings buildModules() {
        // Keys and values alternate, so the length must stay even; with an odd length, the i + 1
        // read below would go past the end.
        Object[] keysAndValues = new Object[6];
        keysAndValues[0] = KitViewModel.class.getName();
        Boolean enabled = Boolean.TRUE;
        keysAndValues[1] = enabled;
        keysAndValues[2] = LoopsViewModel.class.getName();
        keysAndValues[3] = enabled;
        keysAndValues[4] = MainViewModel.class.getName();
        keysAndValues[5] = enabled;
        // A HashMap keeps one entry per name, so a repeated class name would keep only its last
        // value.
        Map<String, Boolean> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], (Boolean) keysAndValues[i + 1]);
        }
        DefaultFactory mapFactory = new DefaultFactory(map);
        return new SoundSettings(mapFactory,
                new SoundSettings(appComponent, scopedComponent));
    }
}
