/*
 * Handles the outcome of a Dexter single-permission request for reading audio. A grant hands off
 * to the activity's media helper, a permanent denial sends the user to this app's system settings
 * page, and a rationale request continues straight away without showing any explanation.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.drabetor.simpledrumkit.activities.PlayMenuActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Outcome of the audio-read permission (kind 1 READ_MEDIA_AUDIO, 0 READ_EXTERNAL_STORAGE): once granted the device's
 * songs are read into device_songs; when denied for good, the app's settings page is opened.
 */
public final class MediaPermissionListener implements PermissionListener {
    public final PlayMenuActivity activity;
    public final int kind;

    public MediaPermissionListener(PlayMenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        activity.mediaHelper.loadDeviceSongs();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // A plain denial does nothing, so the request can be made again later; only a permanent
        // denial, after which the system dialog no longer appears, opens the settings page.
        if (response.isPermanentlyDenied()) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
