/*
 * Room database declaration whose data access goes through one song DAO.
 */
package com.drabetor.simpledrumkit.data.source.local.db;

import androidx.room.RoomDatabase;

import dao.SongDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract SongDao getSongDao();
}
