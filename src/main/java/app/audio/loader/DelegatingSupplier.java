/*
 * Holds one target object and a kind number, and on invoke runs the task that kind selects against
 * that target. The tasks include checking a preferences file path, removing a path from a shared
 * registry, building a DAO or a SQLite open helper, compiling a SQL statement, opening an
 * in-memory database, and reporting whether a database can be used. Each call casts the target to
 * the type its branch expects, so target and kind must agree.
 */
package app.audio.loader;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import settings.SoundSettings;
import common.ErrorHandler;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.s0_2;
import factory.FactoryArgument;
import com.drabetor.simpledrumkit.data.source.local.db.AppDatabase_Impl;
import binding.BindingHolder;
import binding.BindingObserver;
import runtime.Unit;
import support.HelperCallback;
import sqlite.FrameworkOpenHelper;
import sqlite.HelperConfig;
import dao.SongDaoImpl;
import store.PathRegistry;
import functions.Function0;

import java.io.File;
import java.util.Objects;

public final class DelegatingSupplier
        implements Function0 {
    public final Object target;
    public final int kind;

    public DelegatingSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 has no branch of its own and falls past the switch to the database check at the
        // end.
        switch (this.kind) {
            // Kinds not listed: takes the file from a wrapped supplier and returns its absolute
            // form only when the extension after the last dot is preferences_pb.
            default: {
                File file = (File) ((Function0) this.target).invoke();
                String name = file.getName();
                String extension = "";
                // For "app.preferences_pb" the last dot gives the extension "preferences_pb"; a
                // name with no dot, or an empty name, leaves the extension empty and so throws
                // below.
                int dotIndex = name.lastIndexOf('.', name.length() - 1);
                if (dotIndex != -1) {
                    extension = name.substring(dotIndex + 1, name.length());
                }
                if (!extension.equals("preferences_pb")) {
                    String message = "File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb";
                    throw new IllegalStateException(message.toString());
                }
                return file.getAbsoluteFile();
            }
            case 8: {
                File file = (File) this.target;
                // Removal happens under the registry's lock so it does not interleave with other
                // users of the shared map.
                synchronized (PathRegistry.lock) {
                    PathRegistry.instances.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 7: {
                return new SongDaoImpl((AppDatabase_Impl) this.target);
            }
            case 6: {
                HelperConfig config = (HelperConfig) this.target;
                HelperCallback callback = config.callback;
                Context context = config.context;
                String name = config.name;
                SQLiteOpenHelper helper;
                // The no-backup directory is used only when a name exists and the config asks for
                // it; otherwise the name goes to the helper as given.
                if (name != null && config.useNoBackupDirectory) {
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    String absolutePath = new File(Objects.requireNonNull(noBackupFilesDir), name).getAbsolutePath();
                    helper = new FrameworkOpenHelper(context, absolutePath, new ErrorHandler(18), callback);
                } else {
                    helper = new FrameworkOpenHelper(context, name, new ErrorHandler(18), callback);
                }
                // Write-ahead logging follows the config.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            case 5: {
                BindingHolder bindingHolder = (BindingHolder) this.target;
                bindingHolder.h().a(new BindingObserver(bindingHolder, 0));
                return Unit.INSTANCE;
            }
            case 4: {
                FactoryArgument factoryArgument = (FactoryArgument) this.target;
                return factoryArgument.factory.create(factoryArgument.argument);
            }
            case 3: {
                // ":memory:" is SQLite's name for a private in-memory database.
                return ((SoundSettings) this.target).openDatabase(":memory:");
            }
            case 2: {
                return s0_2.f((f1_2) this.target);
            }
            case 1: {
                StatementHolder statementHolder = (StatementHolder) this.target;
                String sql = statementHolder.sql();
                RoomDatabase roomDatabase = statementHolder.database;
                // Both checks run before the writable database is opened, so a call from the main
                // thread or from inside a suspending transaction fails before any statement is
                // compiled.
                roomDatabase.assertNotMainThread();
                roomDatabase.assertNotSuspendingTransaction();
                return roomDatabase.getOpenHelper().getWritableDatabase().compileStatement(sql);
            }
            case 0:
        }
        // Kind 0 result: true when the database is closed or already in a transaction.
        RoomDatabase database = ((DatabaseHolder) this.target).database;
        return !database.isOpen() || database.inTransaction();
    }
}
