package managers;

import androidx.fragment.app.Fragment;

import app.component.EmptyModule;

/** Builds a fragment's component once: a component with no bindings of its own. */
public final class FragmentComponentManager {
    public final Fragment fragment;
    private EmptyModule component;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        if (component == null) {
            component = new EmptyModule();
        }
        return component;
    }
}
