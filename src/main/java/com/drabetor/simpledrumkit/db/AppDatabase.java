package com.drabetor.simpledrumkit.db;

import dao.SongDao;

import android.content.Context;

import persistence.DatabaseFactory;
import persistence.DatabaseBuilder;
import persistence.SqlDatabase;

public abstract class AppDatabase extends SqlDatabase {

    /**
     * Uses the application context, so the static instance does not depend on whichever activity
     * first asked for it.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    DatabaseBuilder builder = DatabaseFactory.newBuilder(
                            context.getApplicationContext(), AppDatabase.class,
                            "app_database");
                    // Queries are allowed on the main thread, which is how PlayMenuActivity gets
                    // its DAO from onCreate.
                    builder.allowMainThreadQueries = true;
                    builder.requireMigration = false;
                    // On a schema downgrade the stored data is dropped and recreated rather than
                    // kept.
                    builder.destructiveOnDowngrade = true;
                    instance = (AppDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    public static AppDatabase instance;
    public abstract SongDao getSongDao();


}
