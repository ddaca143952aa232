package app.jaltarex.main;

/** The injector of MainActivity: the activity has nothing to inject. */
public interface ActivityInjector {
}
