package com.drabetor.simpledrumkit.data.source.local.db;

import collections.SongDaoFactory;

import dao.SongDao;

import app.audio.loader.DatabaseHolder;
import database.LazyProvider;
import database.OpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lazyinit.LazyValue;

import runtime.Reflection;

import schema.OpenHelper;

public final class AppDatabase_Impl extends AppDatabase {

  // The DAO is created on first access.
  public final LazyValue daoLazy = new LazyValue(new LazyProvider(this, 7));

  @Override
  public final OpenDelegate createOpenHelper() {
    return new OpenHelper(this);
  }

  @Override
  public final DatabaseHolder createInvalidationTracker() {
    LinkedHashMap tableMap = new LinkedHashMap<>();
    LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
    // "favorite_songs" is the only table passed, and both maps are left empty.
    return new DatabaseHolder(this, tableMap, shadowTablesMap, "favorite_songs");
  }

  @Override
  public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations are defined, so this is always empty.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getDaoImplementations() {
    LinkedHashMap map = new LinkedHashMap<>();
    // `SongDao` is registered under its Kotlin class, with `SongDaoFactory` as its implementation.
    map.put(Reflection.getOrCreateKotlinClass(SongDao.class), SongDaoFactory.INSTANCE);
    return map;
  }

  @Override
  public final SongDao getSongDao() {
    // Each call returns the value held by `daoLazy`, so the DAO is built at most once.
    return (SongDao) this.daoLazy.getValue();
  }
}
