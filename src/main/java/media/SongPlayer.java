/*
 * Builds an ExoPlayer for the music menu and ties its release to that activity's lifecycle.
 */
package media;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.drabetor.simpledrumkit.activities.PlayMenuActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;

/** The music menu's player for device songs, released with the screen. */
public final class SongPlayer {
    public final ExoPlayer player;

    public SongPlayer(AudioAttributes audioAttributes, PlayMenuActivity activity) {
        // Passing true lets the player handle audio focus itself.
        player = new ExoPlayer.Builder(activity).setAudioAttributes(audioAttributes, true).build();
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            // After release the player can no longer be used, so nothing may call it once the
            // activity is destroyed.
            if (event == Lifecycle.Event.ON_DESTROY) {
                player.release();
            }
        });
    }
}
