/*
 * Scans the media store for music on a background executor and writes what it finds to
 * device_songs in one insertAll call.
 */
package media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.drabetor.simpledrumkit.activities.PlayMenuActivity;
import com.drabetor.simpledrumkit.db.AppDatabase;
import com.drabetor.simpledrumkit.db.DeviceSong;

import java.util.ArrayList;
import java.util.List;

import core.AppExecutors;

/** Reads the device's music from the media store into device_songs. */
public final class MediaHelper {
    public final PlayMenuActivity activity;

    public MediaHelper(PlayMenuActivity activity) {
        this.activity = activity;
    }

    /** Runs on the shared executor; a missing media store leaves device_songs as it is. */
    public void loadDeviceSongs() {
        AppExecutors.getInstance().executor.execute(() -> {
            Uri store = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.ALBUM};
            List<DeviceSong> songs = new ArrayList<>();
            // Only rows flagged as music are read, with no sort order. try-with-resources closes
            // the cursor even if reading fails.
            try (Cursor c = activity.getContentResolver().query(store, projection, MediaStore.Audio.Media.IS_MUSIC + " != 0",
                    null, null)) {
                if (c == null) {
                    // Returning from the lambda skips the insert, so the table is left untouched.
                    return;
                }
                while (c.moveToNext()) {
                    // Indexes follow the projection: 0 id, 1 title, 2 artist, 3 album. The stored
                    // uri is the store URI with the id appended as its last path segment.
                    long id = c.getLong(0);
                    songs.add(new DeviceSong(id, c.getString(1), c.getString(2), c.getString(3),
                            ContentUris.withAppendedId(store, id).toString()));
                }
            }
            // Runs after the cursor is closed. An empty scan still calls insertAll, with an empty
            // list.
            AppDatabase.getInstance(activity).getSongDao().insertAll(songs);
        });
    }
}
