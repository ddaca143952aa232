/*
 * Routes a click on a song row to one of the row holder's two callbacks, passing the song the
 * listener was built with. The variant is fixed at construction: 0 picks the row click, and any
 * other value picks the menu click.
 */
package app.loops;

import android.view.View;

import app.audio.loader.MediaEntry;

public final class LoopActionClickListener implements View.OnClickListener {

    public final int variant;

    public final SongsViewHolder holder;

    public final MediaEntry song;

    public LoopActionClickListener(SongsViewHolder songsViewHolder, MediaEntry mediaEntry, int i) {
        this.variant = i;
        this.holder = songsViewHolder;
        this.song = mediaEntry;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SongsViewHolder viewHolder = this.holder;
                MediaEntry mediaEntry = this.song;
                // The callbacks are final on the holder, so this song always reaches the same
                // function that was set when the holder was built.
                viewHolder.onSongClick.invoke(mediaEntry);
                return;
            default:
                SongsViewHolder viewHolder2 = this.holder;
                MediaEntry mediaEntry2 = this.song;
                viewHolder2.onSongMenuClick.invoke(mediaEntry2);
                return;
        }
    }
}
