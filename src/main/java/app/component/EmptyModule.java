package app.component;

import generated.GeneratedComponent;
import app.loops.DialogInjector;
import app.loops.FragmentInjector;

/** Component with no bindings of its own. */
public final class EmptyModule implements FragmentInjector, DialogInjector, GeneratedComponent {
}
