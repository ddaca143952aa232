/*
 * Room's database implementation for a single table, device_songs. It supplies SongDatabaseHelper
 * as the open delegate and builds an invalidation tracker over that table with no shadow tables or
 * views. It declares no auto migrations and a lazily built DeviceSongDao that needs no type
 * converters.
 */
package com.drabetor.simpledrumkit.db;

import dao.SongDatabaseHelper;
import dao.DeviceSongDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile DeviceSongDao songDao;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new SongDatabaseHelper(this);
  }

  // Called by the open delegate once the database is open.
  public final void initInvalidationTracker(SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // This table name has to match the "device_songs" that PlayMenuActivity passes to
    // createLiveData, or its observer no longer refers to a tracked table.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "device_songs");
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final void clearAllTables() {
    // Deletes rows from device_songs, the only table this database declares.
    performClear(false, "device_songs");
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list records that DeviceSongDao needs no type converters.
    _typeConvertersMap.put(DeviceSongDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  // The DAO is created lazily. The volatile field plus the recheck under the lock give at most one
  // DAO per database instance, even when threads race.
  @Override
  public final DeviceSongDao getSongDao() {
    if (songDao != null) {
      return songDao;
    } else {
      synchronized(this) {
        if(songDao == null) {
          songDao = new DeviceSongDao(this);
        }
        return songDao;
      }
    }
  }
}
