package app.loops;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.loader.ActionHandler;

import kotlin.jvm.functions.Function1;

public final class LoopViewHolder extends RecyclerView.ViewHolder {

    public final ItemLoopBinding binding;
    public final Function1 clickHandler;

    public LoopViewHolder(ItemLoopBinding binding, ActionHandler clickHandler) {
        // The row root is the LinearLayout held in binding.root, so the binding must be built around
        // that view.
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.clickHandler = clickHandler;
    }
}
