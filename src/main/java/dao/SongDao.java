/*
 * Maps MediaRecord objects to rows of `favorite_songs` and back. Two statement adapters hold the
 * SQL and the binding order for upsert and delete, and getAll wraps a read in a flow that is tied
 * to the database's change tracking. All three work on the RoomDatabase passed to the constructor.
 */
package dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.sqlite.SQLiteStatement;

import entity.MediaRecord;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** DAO of `favorite_songs`, written as Room's code generator would write it. */
public final class SongDao {
    public final RoomDatabase db;

    /**
     * Binding order matches the column list: title at 1, uri at 2, id at 3. Because of OR REPLACE,
     * a record whose id already exists overwrites that row instead of failing.
     */
    public final EntityInsertAdapter<MediaRecord> insertAdapter = new EntityInsertAdapter<MediaRecord>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `favorite_songs` (`title`,`uri`,`id`) VALUES (?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, MediaRecord entity) {
            statement.bindText(1, entity.title);
            statement.bindText(2, entity.uri);
            statement.bindLong(3, entity.id);
        }
    };

    /**
     * Only the id is bound, so a record matches by key alone; its title and uri play no part in
     * what is deleted.
     */
    public final EntityDeleteOrUpdateAdapter<MediaRecord> deleteAdapter = new EntityDeleteOrUpdateAdapter<MediaRecord>() {
        @Override
        protected String createQuery() {
            return "DELETE FROM `favorite_songs` WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, MediaRecord entity) {
            statement.bindLong(1, entity.id);
        }
    };

    public SongDao(RoomDatabase db) {
        this.db = db;
    }

    /** All favourites; the query runs again whenever `favorite_songs` changes. */
    public Flow<List<MediaRecord>> getAll() {
        return FlowUtil.createFlow(db, false, new String[]{"favorite_songs"}, connection -> {
            // The column indexes below assume SELECT * returns the columns in table order (title,
            // uri, id), as created in OpenHelper. An empty table yields an empty list, not null.
            SQLiteStatement statement = connection.prepare("SELECT * FROM favorite_songs");
            try {
                List<MediaRecord> result = new ArrayList<>();
                while (statement.step()) {
                    result.add(new MediaRecord(statement.getText(0), statement.getText(1), statement.getLong(2)));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }
}
