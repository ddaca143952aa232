package app.loops;

/** The injector of SongsFragment: the fragment has nothing to inject. */
public interface DialogInjector {
}
