/*
 * Describes the version 1 schema of a database that holds device_songs to Room's open logic. It
 * creates and drops the table, stamps the identity hash through OpenHelper's shared helper, starts
 * the invalidation tracker on open, and checks an existing table against the expected columns.
 * Creation writes the same hash that the constructor hands to Room.
 */
package dao;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

import com.drabetor.simpledrumkit.db.AppDatabase_Impl;

import schema.OpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** Schema of the old database app_database (version 1): the table device_songs. */
public final class SongDatabaseHelper extends RoomOpenDelegate {
    public static final String IDENTITY_HASH = "device_songs:1";
    public final AppDatabase_Impl database;

    public SongDatabaseHelper(AppDatabase_Impl database) {
        // Version 1; the one string serves as both the identity hash and the legacy hash.
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS device_songs (id INTEGER NOT NULL, title TEXT, artist TEXT, "
                + "album TEXT, uri TEXT, PRIMARY KEY(id))");
        // The hash row is written in the same pass as the table, so a fresh database already
        // carries it.
        OpenHelper.writeIdentityHash(connection, IDENTITY_HASH);
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS device_songs");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Starts change tracking on this connection, so observers of its tables are told of
        // writes.
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Expected shape: id is INTEGER NOT NULL and the only primary-key column (position 1).
        // title, artist, album and uri are nullable TEXT with position 0, meaning they are not
        // part of the key.
        Map<String, TableInfo.Column> columns = new HashMap<>();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return OpenHelper.validate(connection, new TableInfo("device_songs", columns, new HashSet<>(), new HashSet<>()));
    }
}
