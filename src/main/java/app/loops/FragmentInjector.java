package app.loops;

/** The injector of LoopsFragment: the fragment has nothing to inject. */
public interface FragmentInjector {
}
