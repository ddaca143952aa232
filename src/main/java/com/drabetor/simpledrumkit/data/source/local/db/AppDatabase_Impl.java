/*
 * Room's concrete database for the single table favorite_songs. It supplies an OpenHelper as the
 * open delegate, an invalidation tracker watching that table, and a SongDao built on first request
 * and reused afterwards. It declares no auto-migrations, no auto-migration specs and no type
 * converters, and clearing the database empties only favorite_songs.
 */
package com.drabetor.simpledrumkit.data.source.local.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import dao.SongDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import schema.OpenHelper;

public final class AppDatabase_Impl extends AppDatabase {

  // The DAO is created on first access.
  public final Lazy daoLazy = LazyKt.lazy(() -> new SongDao(this));

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new OpenHelper(this);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    LinkedHashMap tableMap = new LinkedHashMap<>();
    LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
    // Both maps are empty, so favorite_songs is the only table observed, with nothing else mapped
    // to it.
    return new InvalidationTracker(this, tableMap, shadowTablesMap, "favorite_songs");
  }

  @Override
  public final List createAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    return new LinkedHashSet<>();
  }

  @Override
  public final Map getRequiredTypeConverterClasses() {
    LinkedHashMap map = new LinkedHashMap<>();
    // `SongDao` is registered under its Kotlin class; it needs no type converters.
    map.put(Reflection.getOrCreateKotlinClass(SongDao.class), CollectionsKt.emptyList());
    return map;
  }

  /** Called by the open delegate when the database opens: creates the invalidation tracker's log table. */
  public final void initInvalidationTracker(SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final void clearAllTables() {
    performClear(false, "favorite_songs");
  }

  @Override
  public final SongDao getSongDao() {
    // Kotlin's lazy builds the DAO once, so every call returns the same instance.
    return (SongDao) this.daoLazy.getValue();
  }
}
