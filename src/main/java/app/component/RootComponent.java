package app.component;

import collect.CompactImmutableMap;
import common.Holder;
import entries.ActivityEntryPoint;
import generated.GeneratedComponent;
import inject.MapFactory;
import scopes.ActivityComponentScope;

/** Component for activity injection. */
public final class RootComponent implements app.kit.listeners.ActivityInjector, app.loops.ActivityInjector, app.jaltarex.main.ActivityInjector, ActivityComponentScope, ActivityEntryPoint, GeneratedComponent {
    public final RootComponent self = this;
    public final AppComponent appComponent;
    public final ScopedComponent scopedComponent;

    public RootComponent(AppComponent appComponent, ScopedComponent scopedComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
    }

    public Holder buildModules() {
        // Keys and values alternate, so three pairs need six slots and the count passed to create
        // must stay 3.
        Object[] keysAndValues = new Object[6];
        keysAndValues[0] = "s9.l";
        // All three keys share the same TRUE value.
        Boolean enabled = Boolean.TRUE;
        keysAndValues[1] = enabled;
        keysAndValues[2] = "u9.m";
        keysAndValues[3] = enabled;
        keysAndValues[4] = "v9.i";
        keysAndValues[5] = enabled;
        CompactImmutableMap map = CompactImmutableMap.create(3, keysAndValues, null);
        MapFactory mapFactory = new MapFactory(0, map);
        // The outer holder carries the map factory, and the inner holder carries both parent
        // components.
        return new Holder(8, mapFactory,
                new Holder(3, appComponent, scopedComponent));
    }
}
