/*
 * Loads at most one Snapshot for a string key through Room. A one-parameter statement is acquired,
 * the key is bound, and the query runs against the held database. The four columns of the first
 * row are read into a Snapshot, and null is returned when no row matches.
 */
package app.cache.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.model.profile.Snapshot;
import app.util.text.codec.bytes.StringDecoder;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import support.text.TextDecoder;

public final class PageDaoImpl implements SnapshotLoader {
    /**
     * Must be the Room database whose schema has the four columns looked up in load.
     */
    public final RoomDatabase database;

    public PageDaoImpl(RoomDatabase __db) {
        this.database = __db;
    }

    /**
     * Only the first row is used even if several match, and SQL NULL in any column becomes a null
     * field rather than zero.
     */
    @Override // app.cache.room.dao.SnapshotLoader
    public Snapshot load(String key) {
        String _tmp;
        String _tmp_1;
        StringDecoder.decode(new byte[]{}, 172);
        // The argument count of 1 matches the single bindString at index 1, since SQLite parameter
        // indexes start at one.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 220), 1);
        _statement.bindString(1, key);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is absent, so a schema mismatch fails
            // before any row is read.
            int _longColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 186));
            int _intColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 55));
            int _textColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 90));
            int _secondTextColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 94));
            Snapshot result = null;
            if (_cursor.moveToFirst()) {
                Long _tmpLong = _cursor.isNull(_longColumnIndex) ? null : Long.valueOf(_cursor.getLong(_longColumnIndex));
                Integer _tmpInt = _cursor.isNull(_intColumnIndex) ? null : Integer.valueOf(_cursor.getInt(_intColumnIndex));
                if (_cursor.isNull(_textColumnIndex)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_textColumnIndex);
                }
                if (_cursor.isNull(_secondTextColumnIndex)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_secondTextColumnIndex);
                }
                result = new Snapshot(_tmpLong, _tmpInt, _tmp, _tmp_1);
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
