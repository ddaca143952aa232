/*
 * Shows the loops in a three-column grid, fed by a view model kept in the host activity's store,
 * so the view model lives as long as the activity. The constructor makes the adapter and the view
 * model lazy once per fragment. onCreateView builds the binding, and onViewCreated attaches the
 * adapter and starts collecting the view model's state. The rest sets up Hilt-style injection: the
 * fragment's context and inflater are wrapped, and the component is created lazily and checked on
 * attach.
 */
package app.loops;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumkit.R;

import app.audio.loader.ActionHandler;
import viewutil.ViewUtils;
import app.loops.FragmentInjector;
import com.google.common.base.Preconditions;
import components.GeneratedComponentManager;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import p9.FragmentLoopsBinding;

public final class LoopsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set only by onCreateView, so any code that reads it must run after that.
     */
    public FragmentLoopsBinding binding;
    public final ViewModelLazy viewModelLazy;
    public final LoopAdapter adapter;

    public LoopsFragment() {
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(LoopsViewModel.class);
        // The providers are passed as variants 0, 2 and 1, which resolve in that order to the
        // activity's view model store, factory and creation extras.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, new LoopsFragmentProvider(this, 0), new LoopsFragmentProvider(this, 2), new LoopsFragmentProvider(this, 1));
        this.adapter = new LoopAdapter(new ActionHandler(1, this, LoopsFragment.class, "onLoopClicked", "onLoopClicked(Lcom/drabetor/simpledrumkit/model/Loop;)V", 0, 0, 2));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentLoopsBinding binding = this.binding;
        // onViewCreated needs the binding that onCreateView set. Without it, it throws before
        // touching the list.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.loopsRecyclerView;
        recyclerView.setAdapter(this.adapter);
        // Three columns: the catalogue interleaves the three genres, one genre per column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // getValue creates or fetches the view model on first use through requireActivity, so it
        // throws if the fragment is not attached. The collection is tied to the view lifecycle
        // owner, not to the fragment itself.
        ViewUtils.collect(((LoopsViewModel) this.viewModelLazy.getValue()).stateFlow, getViewLifecycleOwner(), new LoopsUiCollector(this, 7));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        int i = R.layout.fragment_loops;

        View inflate = layoutInflater.inflate(i, viewGroup, false);
        int i2 = R.id.loopsRecyclerView;
        // Without loopsRecyclerView, binding stays unset and the missing view is reported.
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, i2);
        if (recyclerView != null) {
            this.binding = new FragmentLoopsBinding((ConstraintLayout) inflate, recyclerView);
            ConstraintLayout constraintLayout = ((ConstraintLayout) inflate);
            return constraintLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
    public FragmentContextWrapper injectionContext;
    public boolean contextInjected = false;

    public final void ensureInjected() {
        // The wrapper is built once, around the superclass's base context, and later calls reuse
        // it.
        if (this.injectionContext == null) {
            final Context context = super.getContext();
            this.injectionContext = new FragmentContextWrapper(context, this);
            this.contextInjected = false;
        }
    }

    public final Object componentLock = new Object();

    /**
     * volatile is what makes the double-checked locking in generatedComponent work. The unlocked
     * check skips the lock once the manager exists, and the second check under the lock stops two
     * threads from each building one.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment the superclass has no context, so null is returned instead of a
        // wrapper around null. Otherwise callers get the wrapper, not the raw context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureInjected();
        return this.injectionContext;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        Context context = this.injectionContext;
        if (context != null) {
            // Unwraps ContextWrapper layers until it reaches an Activity or a context that wraps
            // nothing further. The check then compares the activity underneath the stored wrapper
            // with the one attaching now.
            for (; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context).getBaseContext()) {
            }
            if (context == activity) {
                z = true;
            }

        } else {
            // With no wrapper yet this is the first attach, so there is nothing to compare and the
            // check passes.
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // The injected flag makes the injector lookup run once, even though both onAttach
        // overloads try it.
        if (!this.injected) {
            this.injected = true;
            // Resolves the injector; the fragment has nothing to inject
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through this clone gives the fragment's views a context wrapper tied to this
        // fragment instead of the plain activity context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
