package lookup;

import components.GeneratedComponentManager;

/** Returns the component of a component owner as the requested entry point. */
public final class EntryPointLookup {
    private EntryPointLookup() {
    }

    public static Object get(Object owner, Class<?> entryPoint) {
        return entryPoint.cast(((GeneratedComponentManager) owner).generatedComponent());
    }
}
