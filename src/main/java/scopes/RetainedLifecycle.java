package scopes;

/** The lifecycle of what a ScopedComponent retains across configuration changes. */
public final class RetainedLifecycle {
}
