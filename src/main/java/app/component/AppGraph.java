package app.component;

/** The graph of the app's singletons. */
public interface AppGraph {
}
