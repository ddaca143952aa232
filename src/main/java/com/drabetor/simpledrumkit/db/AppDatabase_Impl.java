package com.drabetor.simpledrumkit.db;

import dao.SongDatabaseHelper;
import dao.SongDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.TableInvalidationTracker;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile SongDao songDao;

  @Override
  public final androidx.emoji2.text.f createOpenHelper() {
    return new SongDatabaseHelper(this);
  }

  // Only device_songs is tracked. The maps are empty because there are no shadow tables or views
  // to map onto it.
  @Override
  public final TableInvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new TableInvalidationTracker(this, shadowTablesMap, viewTables, "device_songs");
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SongDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  // The DAO is created lazily. The volatile field plus the recheck under the lock give at most one
  // SongDao per database instance, even when threads race.
  @Override
  public final SongDao getSongDao() {
    if (songDao != null) {
      return songDao;
    } else {
      synchronized(this) {
        if(songDao == null) {
          songDao = new SongDao(this);
        }
        return songDao;
      }
    }
  }
}
