package app.component;

import app.loops.DialogInjector;
import app.loops.FragmentInjector;

/** Component with no bindings of its own. */
public final class EmptyModule implements FragmentInjector, DialogInjector {
}
