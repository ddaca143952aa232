/*
 * Handles three kinds of click on the loops screen, chosen by the variant given at construction.
 * Variant 0 closes the activity, 1 toggles playback on the activity's player, and any other value
 * tries to open the system music player.
 */
package app.loops;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drabetor.simpledrumkit.ui.loops.LoopsActivity;

import sound.ExoPlayerSource;

public final class LoopsActivityClickListener implements View.OnClickListener {

    public final int variant;

    public final LoopsActivity activity;

    public LoopsActivityClickListener(LoopsActivity loopsActivity, int i) {
        this.variant = i;
        this.activity = loopsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                LoopsActivity target = this.activity;
                target.finish();
                return;
            case 1:
                LoopsActivity target2 = this.activity;
                ExoPlayerSource exoPlayerSource = target2.audioEngineHolder;
                if (exoPlayerSource != null) {
                    exoPlayerSource.togglePlayback();
                    return;
                } else {
                    // If the activity's player field is still null, the Kotlin helper throws an
                    // exception naming exoPlayerSource. It always throws, so the throw null after
                    // it is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exoPlayerSource");
                    throw null;
                }
            default:
                LoopsActivity target3 = this.activity;
                try {
                    // Intent para abrir el reproductor de música del sistema
                    Intent intent = new Intent("android.intent.action.MUSIC_PLAYER");
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // intent, and the catch turns that into a short toast instead of a crash.
                    target3.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    // Mostrar un Toast si no hay reproductor de música en el dispositivo
                    Toast.makeText(target3, "No music player app found.", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
