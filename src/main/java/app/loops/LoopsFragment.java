package app.loops;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a1_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetor.simpledrumkit.R;

import e1.y_2;
import app.singleton.b_2;
import p9.FragmentLoopsBinding;

public final class LoopsFragment extends y_2 implements ea.c_2 {
    public FragmentLoopsBinding binding;
    public final a1_2 viewModel;
    public final LoopAdapter adapter;

    public LoopsFragment() {
        final wa.d_2 viewModelClass = wa.n_2.a(LoopsViewModel.class);
        // The providers are passed as variants 0, 2 and 1, which resolve in that order to G().f(),
        // G().i() and G().a().
        this.viewModel = new a1_2(viewModelClass, new LoopsFragmentProvider(this, 0), new LoopsFragmentProvider(this, 2), new LoopsFragmentProvider(this, 1));
        // The method name and descriptor strings name onLoopClicked taking a Loop. They are not
        // checked against this class when compiling.
        this.adapter = new LoopAdapter(new a4.h_2(1, this, LoopsFragment.class, "onLoopClicked", "onLoopClicked(Lcom/drabetor/simpledrumkit/model/Loop;)V", 0, 0, 2));
    }

    @Override
    public final void D(View view) {
        FragmentLoopsBinding binding = this.binding;
        // D needs the binding that v set. Without it, D throws before touching the list.
        if (binding == null) {
            wa.h_2.c("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.loopsRecyclerView;
        recyclerView.setAdapter(this.adapter);
        Object obj = GridLayoutManager.P;
        H();
        recyclerView.setLayoutManager(new GridLayoutManager());
        // State collection starts last, once the adapter and layout manager are in place.
        b_2.x(((LoopsViewModel) this.viewModel.getValue()).stateFlow, this, new androidx.lifecycle.q_2(this, null, 7));
    }

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = R.layout.fragment_loops;

        View inflate = layoutInflater.inflate(i, viewGroup, false);
        int i2 = R.id.loopsRecyclerView;
        // Without loopsRecyclerView, binding stays unset and null is returned, so D would then
        // throw.
        RecyclerView recyclerView = (RecyclerView) b_2.F(inflate, i2);
        if (recyclerView != null) {
            this.binding = new FragmentLoopsBinding((ConstraintLayout) inflate, recyclerView);
            ConstraintLayout constraintLayout = ((ConstraintLayout) inflate);
            return constraintLayout;
        }
        a2.c_2.v("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }
    public ca.j_2 injectionContext;
    public boolean contextInjected = false;

    /**
     * The wrapper is created only while injectionContext is null, so later calls keep the first
     * one.
     */
    public final void ensureInjected() {
        if (this.injectionContext == null) {
            final Context context = super.i();
            this.injectionContext = new ca.j_2(context, this);
            this.contextInjected = o5.a_2.s(super.i());
        }
    }

    public final Object componentLock = new Object();

    public volatile ca.g_2 componentManager;

    @Override
    public final Object b() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ca.g_2(this);
                }
            }
        }

        return this.componentManager.b();
    }

    @Override
    public final Context i() {
        // Returns null until a host context exists, unless contextInjected was already set.
        if (super.i() == null && !this.contextInjected) {
            return null;
        }
        ensureInjected();
        return this.injectionContext;
    }

    @Override
    public final void s(final Activity activity) {
        S = true;
        boolean z = false;
        Context context = this.injectionContext;
        if (context != null) {
            // Strips ContextWrapper layers until reaching an Activity or a plain context, so the
            // activity itself is compared.
            for (; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context).getBaseContext()) {
            }
            if (context == activity) {
                z = true;
            }

        } else {
            z = true;
        }
        // If an earlier attach stored a context from a different activity, this check fails with
        // the given message.
        l7.f.m(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // Both attach paths share this flag, so the injector is resolved at most once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            // Resolves the injector; the fragment has nothing to inject
            ((LoopsFragmentInjector) b()).getClass();
        }
    }

    @Override
    public final void t(final Context context) {
        super.t(context);
        ensureInjected();
        if (!this.injected) {
            this.injected = true;
            ((LoopsFragmentInjector) b()).getClass();
        }
    }

    public boolean injected = false;

    @Override
    public final LayoutInflater y(final Bundle bundle) {
        // Views inflated through this inflater see the wrapping context built from it and this
        // fragment, not the plain one.
        final LayoutInflater layoutInflater = super.y(bundle);
        return layoutInflater.cloneInContext(new ca.j_2(layoutInflater, this));
    }
}
