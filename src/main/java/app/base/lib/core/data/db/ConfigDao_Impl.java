/*
 * Runs ConfigDao's SQL against the given RoomDatabase. insert writes through an INSERT OR REPLACE
 * adapter inside a transaction. find binds the key immediately but queries only when the returned
 * Maybe is subscribed.
 */
package app.base.lib.core.data.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Maybe;

/** What room-compiler generates for {@link ConfigDao} (no room-rxjava3 here: the query runs in Maybe.fromCallable). */
public final class ConfigDao_Impl implements ConfigDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ConfigEntity> __insertionAdapterOfConfigEntity;

    public ConfigDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConfigEntity = new EntityInsertionAdapter<ConfigEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `config` (`key`,`config`,`updateTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConfigEntity value) {
                // Positions 1 to 3 follow the column list of the INSERT statement above.
                stmt.bindString(1, value.getKey());
                stmt.bindString(2, value.getConfig());
                stmt.bindLong(3, value.getUpdateTime());
            }
        };
    }

    @Override
    public void insert(ConfigEntity entity) {
        // Throws if the caller is inside a suspending transaction, before any transaction is begun
        // here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfConfigEntity.insert(entity);
            // Without this mark, endTransaction rolls back, so an exception from insert leaves the
            // table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Maybe<ConfigEntity> find(String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM config WHERE `key` = ?", 1);
        _statement.bindString(1, key);
        return Maybe.fromCallable(() -> {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Returning null from fromCallable makes the Maybe complete without a value, which
                // is how an absent key reaches the caller.
                if (!_cursor.moveToFirst()) return null;
                return new ConfigEntity(
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "key")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "config")),
                        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime")));
            } finally {
                // Runs even when a column lookup throws, so the cursor is closed and the statement
                // returned to its pool either way.
                _cursor.close();
                _statement.release();
            }
        });
    }
}
