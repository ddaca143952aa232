package app.loops;

import android.widget.LinearLayout;

import z3.f1_2;

public final class LoopViewHolder extends f1_2 {

    public final ib.k_2 binding;
    public final va.l_2 clickHandler;

    public LoopViewHolder(ib.k_2 binding, a4.h_2 clickHandler) {
        // The row root is the LinearLayout held in binding.p, so the binding must be built around
        // that view.
        super((LinearLayout) binding.p);
        this.binding = binding;
        this.clickHandler = clickHandler;
    }
}
