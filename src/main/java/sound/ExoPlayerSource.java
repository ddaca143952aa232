package sound;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

/** The app-wide player of loops and device songs: one ExoPlayer at a time, replaced for each new item. */
public final class ExoPlayerSource {
    public final Context context;
    public ExoPlayer player;

    public ExoPlayerSource(Context context) {
        this.context = context;
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void togglePlayback() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
