package app.loops;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.loader.ActionHandler;

import kotlin.jvm.functions.Function1;

public final class SongsViewHolder extends RecyclerView.ViewHolder {

    public final ItemSongBinding binding;

    public final Function1 onSongClick;
    public final Function1 onSongMenuClick;

    public SongsViewHolder(ItemSongBinding binding, ActionHandler onSongClick, ActionHandler onSongMenuClick) {
        // The row root is binding.root. Both callbacks are final and stay fixed for the holder's
        // lifetime.
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.onSongClick = onSongClick;
        this.onSongMenuClick = onSongMenuClick;
    }
}
