package com.drabetor.simpledrumkit.db;

import dao.DeviceSongDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Uses the application context, so the static instance does not depend on whichever activity
     * first asked for it.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                            context.getApplicationContext(), AppDatabase.class,
                            "app_database");
                    // Queries are allowed on the main thread, which is how PlayMenuActivity gets
                    // its DAO from onCreate.
                    builder.allowMainThreadQueries();
                    // On a schema downgrade the stored data is dropped and recreated rather than
                    // kept.
                    // An upgrade without a migration does the same.
                    builder.fallbackToDestructiveMigration(false);
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    public static AppDatabase instance;
    public abstract DeviceSongDao getSongDao();


}
