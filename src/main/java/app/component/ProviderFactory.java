/*
 * Returns a new RetainedLifecycle on each get; ScopedComponent wraps it in Providers.cached.
 */
package app.component;

import inject.Provider;
import scopes.RetainedLifecycle;

/** Provides the retained lifecycle. */
public final class ProviderFactory implements Provider {
    public Object get() {
        return new RetainedLifecycle();
    }
}
