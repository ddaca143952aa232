package com.drabetor.simpledrumkit.data.source.local.db;

import database.BaseRoomDatabase;

import dao.SongDao;

public abstract class AppDatabase extends BaseRoomDatabase {

    /**
     * `AppDatabase_Impl` implements this by returning its lazily created DAO.
     */
    public abstract SongDao getSongDao();
}
