/*
 * getAll reads every row with a raw query and maps the columns by name into DeviceSong objects.
 * insertAll writes a batch inside one transaction with INSERT OR REPLACE, so a row whose id
 * already exists is overwritten.
 */
package dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.drabetor.simpledrumkit.db.AppDatabase_Impl;
import com.drabetor.simpledrumkit.db.DeviceSong;

import java.util.ArrayList;
import java.util.List;

/** DAO of the old database's device_songs table. */
public final class DeviceSongDao {
    public final AppDatabase_Impl database;

    public DeviceSongDao(AppDatabase_Impl database) {
        this.database = database;
    }

    public List<DeviceSong> getAll() {
        List<DeviceSong> songs = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor c = database.query("SELECT * FROM device_songs", null)) {
            while (c.moveToNext()) {
                // getColumnIndexOrThrow fails at once if a column is missing from the result.
                songs.add(new DeviceSong(c.getLong(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("title")),
                        c.getString(c.getColumnIndexOrThrow("artist")), c.getString(c.getColumnIndexOrThrow("album")),
                        c.getString(c.getColumnIndexOrThrow("uri"))));
            }
        }
        return songs;
    }

    public void insertAll(List<DeviceSong> songs) {
        // If any insert throws, the transaction rolls back and none of the batch is kept. An empty
        // list writes nothing.
        database.runInTransaction(() -> {
            // The statement is compiled once and rebound for each song. If two songs share id 5,
            // the later one is the row that is kept.
            SupportSQLiteStatement insert = database.compileStatement(
                    "INSERT OR REPLACE INTO device_songs (id, title, artist, album, uri) VALUES (?, ?, ?, ?, ?)");
            for (DeviceSong song : songs) {
                insert.bindLong(1, song.id);
                bind(insert, 2, song.title);
                bind(insert, 3, song.artist);
                bind(insert, 4, song.album);
                bind(insert, 5, song.uri);
                insert.executeInsert();
            }
        });
    }

    /**
     * Null values go to bindNull, so a missing text column is stored as SQL NULL.
     */
    private static void bind(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
