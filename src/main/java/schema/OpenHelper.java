/*
 * Tells Room how to create, drop, open and validate the version 1 `favorite_songs` schema. It also
 * holds two static helpers that SongDatabaseHelper reuses: one stamps an identity hash into
 * room_master_table, and the other compares a live table with the expected one. On open the
 * invalidation tracker starts, and before a migration FTS sync triggers are dropped.
 */
package schema;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.drabetor.simpledrumkit.data.source.local.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** Open delegate of `simple-drum-kit-db` (version 1): the schema of `favorite_songs`. */
public final class OpenHelper extends RoomOpenDelegate {
    /**
     * Passed to Room as both identity hashes and written at creation, so the two must stay the
     * same string.
     */
    static final String IDENTITY_HASH = "5d6c8a0f3b1e4c2a9f7e6d5c4b3a2910";

    public final AppDatabase_Impl db;

    public OpenHelper(AppDatabase_Impl db) {
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.db = db;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // The column order here fixes the indexes that SongDao.getAll reads: title 0, uri 1, id 2.
        // All three columns are NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorite_songs` (`title` TEXT NOT NULL, `uri` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Stamps the schema identity right after the table exists.
        writeIdentityHash(connection, IDENTITY_HASH);
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorite_songs`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        db.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Removes FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        Map<String, TableInfo.Column> columns = new HashMap<>();
        // Expected shape: title and uri are TEXT NOT NULL outside the key, and id is INTEGER NOT
        // NULL as the only primary-key column.
        columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        return validate(connection, new TableInfo("favorite_songs", columns, new HashSet<>(), new HashSet<>()));
    }

    /** Writes a database's schema identity into Room's master table. */
    public static void writeIdentityHash(SQLiteConnection connection, String identityHash) {
        // The table is created first, so the insert also works on a database that never had it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so with OR REPLACE each call overwrites the one row instead of
        // adding another.
        SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        try {
            statement.bindText(1, identityHash);
            statement.step();
        } finally {
            statement.close();
        }
    }

    /** Compares a table on the connection with the table the app expects. */
    public static RoomOpenDelegate.ValidationResult validate(SQLiteConnection connection, TableInfo expected) {
        // On a mismatch, the message shows the table name followed by the expected and the found
        // table, so the difference can be read off the log.
        TableInfo found = TableInfo.read(connection, expected.name);
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, expected.name + "\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
