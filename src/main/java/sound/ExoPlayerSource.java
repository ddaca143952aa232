package sound;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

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

    /** Replaces the player by one that plays the raw resource over and over (a drum loop). */
    public void playRaw(int rawRes) {
        releasePlayer();
        player = new ExoPlayer.Builder(context).build();
        player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(rawRes)));
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.prepare();
        player.play();
    }
}
