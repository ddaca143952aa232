/*
 * Ties the app component to a provider of RetainedLifecycle, built by ProviderFactory and wrapped
 * in Providers.cached.
 */
package app.component;

import entries.RetainedEntryPoint;
import entries.RetainedLifecycleEntryPoint;
import generated.GeneratedComponent;
import inject.Provider;
import inject.Providers;

/** Injects objects with basic scope. */
public final class ScopedComponent implements RetainedEntryPoint, RetainedLifecycleEntryPoint, GeneratedComponent {
    public final ScopedComponent self = this;
    public final AppComponent appComponent;
    /**
     * Field initializers run before the constructor body, so provider is set before appComponent.
     */
    public final Provider provider = Providers.cached(new ProviderFactory());

    public ScopedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
