package entries;

/** The retained lifecycle of a ScopedComponent. */
public interface RetainedLifecycleEntryPoint {
}
