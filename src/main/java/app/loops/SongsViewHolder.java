package app.loops;

import android.widget.LinearLayout;

import androidx.lifecycle.y0_2;

import z3.f1_2;

public final class SongsViewHolder extends f1_2 {

    public final y0_2 binding;

    public final va.l_2 onSongClick;
    public final va.l_2 onSongMenuClick;

    public SongsViewHolder(y0_2 binding, a4.h_2 onSongClick, a4.h_2 onSongMenuClick) {
        // The row root is binding.p. Both callbacks are final and stay fixed for the holder's
        // lifetime.
        super((LinearLayout) binding.p);
        this.binding = binding;
        this.onSongClick = onSongClick;
        this.onSongMenuClick = onSongMenuClick;
    }
}
