/*
 * Reads Listing rows from a Room database and turns each cursor row into a Listing object. listAll
 * runs one fixed query, and getAll simply delegates to it. findByIds and findByNames first build
 * their query text with one bound placeholder per list element, then bind each element in order.
 * All three query methods follow the same sequence: acquire a pooled statement, check the
 * transaction state, run the query through DBUtil, resolve ten column indices, map every row into
 * a Listing, and finally close the cursor and release the statement. The only state the methods
 * share is the RoomDatabase held in __db.
 */
package app.cache.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.model.profile.Listing;
import app.common.text.codec.strings.StringDecoder;
import app.common.util.hash.HashUtils;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import support.text.TextDecoder;

public final class RecordDaoImpl implements ListingRepository {
    /**
     * Database every query runs against; it is set once in the constructor and never reassigned,
     * so every call uses the same database.
     */
    public final RoomDatabase __db;


    /**
     * The database is stored as given and not checked, so a null here only fails later, when the
     * first query touches __db.
     */
    public RecordDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Has no logic of its own and returns exactly what listAll returns, so changes to listAll's
     * query or mapping also change this method.
     */
    @Override
    public List<Listing> getAll() {
        return listAll();
    }

    @Override
    public List<Listing> listAll() {
        TextDecoder.decode(new byte[]{}, 77);
        // The statement takes zero bound arguments, so this query text must contain no
        // placeholders; the statement comes from Room's pool and must be released, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[]{}, 216),0);
        // Runs before the blocking query so that Room can refuse a call made while a suspending
        // transaction is active, instead of letting it block that transaction.
        __db.assertNotSuspendingTransaction();
        // With false the cursor is not copied into memory, so it stays tied to the database until
        // it is closed; the null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the row loop, so each row is
            // read by index; any name the result set lacks throws here, before any row is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 106));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 112));
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 71));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 216));
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 174));
            final int _cursorIndexOfCol1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 43));
            final int _cursorIndexOfCol2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 218));
            final int _cursorIndexOfCol3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 243));
            final int _cursorIndexOfCol4 = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 196));
            final int _cursorIndexOfCol5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 25));
            // The cursor's row count sizes the list up front, so an empty result gives an empty
            // list, never null.
            final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
            // Each pass reads one row and stops when moveToNext returns false, so the cursor must
            // not be advanced anywhere else inside the loop.
            while(_cursor.moveToNext()) {
                final Listing _item;
                final Long _tmpId;
                // The isNull check keeps a SQL NULL as a Java null rather than the primitive
                // default that getLong would return; the same pattern is repeated for every column
                // below.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final Integer _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    // getInt returns a primitive int, which is boxed into Integer, so a stored
                    // value outside the int range would not survive unchanged.
                    _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                }
                final Integer _tmpRank;
                if (_cursor.isNull(_cursorIndexOfRank)) {
                    _tmpRank = null;
                } else {
                    _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                }
                final String _tmpCol1;
                if (_cursor.isNull(_cursorIndexOfCol1)) {
                    _tmpCol1 = null;
                } else {
                    _tmpCol1 = _cursor.getString(_cursorIndexOfCol1);
                }
                final String _tmpCol2;
                if (_cursor.isNull(_cursorIndexOfCol2)) {
                    _tmpCol2 = null;
                } else {
                    _tmpCol2 = _cursor.getString(_cursorIndexOfCol2);
                }
                final String _tmpCol3;
                if (_cursor.isNull(_cursorIndexOfCol3)) {
                    _tmpCol3 = null;
                } else {
                    _tmpCol3 = _cursor.getString(_cursorIndexOfCol3);
                }
                final Integer _tmpCol4;
                if (_cursor.isNull(_cursorIndexOfCol4)) {
                    _tmpCol4 = null;
                } else {
                    _tmpCol4 = _cursor.getInt(_cursorIndexOfCol4);
                }
                final String _tmpCol5;
                if (_cursor.isNull(_cursorIndexOfCol5)) {
                    _tmpCol5 = null;
                } else {
                    _tmpCol5 = _cursor.getString(_cursorIndexOfCol5);
                }
                // The ten values are passed by position, so their order must match the Listing
                // constructor's parameter order; swapping two String columns here would compile
                // and silently mix up fields.
                _item = new Listing(_tmpId,_tmpName,_tmpUrl,_tmpSize,_tmpRank,_tmpCol1,_tmpCol2,_tmpCol3,_tmpCol4,_tmpCol5);
                _result.add(_item);
            }
            // Returning from inside the try still runs the finally block, so the cursor is closed
            // before the caller ever sees the list.
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even if a
            // column lookup or a row read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one Listing for each row matched by the bound ids; the result has no fixed size or
     * order relative to the input list, and its order is whatever the query text produces.
     */
    @Override
    public List<Listing> findByIds(final List<String> ids) {
        // The query text is assembled at call time because the number of placeholders depends on
        // the size of the list.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append(TextDecoder.decode(new byte[]{}, 99));
        // A null list throws a NullPointerException here, before any statement is acquired.
        final int _inputSize = ids.size();
        // Appends one comma-separated placeholder per element, so three ids give "?,?,?", while an
        // empty list appends nothing at all.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The finished builder is turned into the SQL string that is handed to acquire on the next
        // line.
        final String _sql = HashUtils.toQuery(new byte[]{}, 223, _stringBuilder);
        // The argument count equals the list size because the query has no fixed parameters before
        // the placeholders; for three ids it is 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Room bind positions start at 1, not 0, so the first id is bound to placeholder 1.
        int _argIndex = 1;
        for (String _item : ids) {
            // A null element is bound as SQL NULL rather than skipped, which keeps every later
            // element on its matching placeholder; for ["a", null, "c"], index 1 gets "a", index 2
            // gets NULL and index 3 gets "c".
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // This check happens only after binding, so a failing check still leaves the acquired
        // statement unreleased, because the try block has not been entered yet.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column names are resolved again for this result set rather than reused from listAll,
            // so each method depends only on the columns its own query returns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 75));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 220));
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 9));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 56));
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 21));
            final int _cursorIndexOfCol1 = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 228));
            final int _cursorIndexOfCol2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 180));
            final int _cursorIndexOfCol3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 26));
            final int _cursorIndexOfCol4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 72));
            final int _cursorIndexOfCol5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 131));
            // No matching rows give an empty list; duplicate ids in the input do not add extra
            // placeholders beyond the list size, and any repeated rows depend on the query itself.
            final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Listing _item_1;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final Integer _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                }
                final Integer _tmpRank;
                if (_cursor.isNull(_cursorIndexOfRank)) {
                    _tmpRank = null;
                } else {
                    _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                }
                final String _tmpCol1;
                if (_cursor.isNull(_cursorIndexOfCol1)) {
                    _tmpCol1 = null;
                } else {
                    _tmpCol1 = _cursor.getString(_cursorIndexOfCol1);
                }
                final String _tmpCol2;
                if (_cursor.isNull(_cursorIndexOfCol2)) {
                    _tmpCol2 = null;
                } else {
                    _tmpCol2 = _cursor.getString(_cursorIndexOfCol2);
                }
                final String _tmpCol3;
                if (_cursor.isNull(_cursorIndexOfCol3)) {
                    _tmpCol3 = null;
                } else {
                    _tmpCol3 = _cursor.getString(_cursorIndexOfCol3);
                }
                final Integer _tmpCol4;
                if (_cursor.isNull(_cursorIndexOfCol4)) {
                    _tmpCol4 = null;
                } else {
                    _tmpCol4 = _cursor.getInt(_cursorIndexOfCol4);
                }
                final String _tmpCol5;
                if (_cursor.isNull(_cursorIndexOfCol5)) {
                    _tmpCol5 = null;
                } else {
                    _tmpCol5 = _cursor.getString(_cursorIndexOfCol5);
                }
                // The constructor arguments use the same positional order as in listAll; the two
                // methods must be kept in step whenever Listing changes.
                _item_1 = new Listing(_tmpId,_tmpName,_tmpUrl,_tmpSize,_tmpRank,_tmpCol1,_tmpCol2,_tmpCol3,_tmpCol4,_tmpCol5);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // As in listAll, the cursor is closed and the statement returned to the pool on every
            // exit, including exceptions thrown while mapping rows.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds and binds its query the same way as findByIds, but with its own query prefix and with
     * the names list as input, so changes to one method are not reflected in the other.
     */
    @Override
    public List<Listing> findByNames(final List<String> names) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append(TextDecoder.decode(new byte[]{}, 201));
        // A null names list throws here; an empty list gives a statement with zero arguments and
        // no placeholders.
        final int _inputSize = names.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The query string comes from this builder together with the values passed alongside it,
        // which differ from those in findByIds, so the two methods produce different query text.
        final String _sql = HashUtils.toQuery(new byte[]{-15}, 216, _stringBuilder);
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Binding again starts at 1, and the index advances once per element so that it always
        // equals the position of the matching placeholder.
        int _argIndex = 1;
        for (String _item : names) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The transaction check sits after binding, as in findByIds, so the same ordering applies
        // if it throws.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A missing column throws before the row loop, so no partial list is ever returned.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 11));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 24));
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 231));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 61));
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 114));
            final int _cursorIndexOfCol1 = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 101));
            final int _cursorIndexOfCol2 = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 94));
            final int _cursorIndexOfCol3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 189));
            final int _cursorIndexOfCol4 = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 180));
            final int _cursorIndexOfCol5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 36));
            final List<Listing> _result = new ArrayList<Listing>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Listing _item_1;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final Integer _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    // A stored NULL size becomes a null Integer, while a stored 0 becomes Integer
                    // 0, so callers can tell the two cases apart.
                    _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                }
                final Integer _tmpRank;
                if (_cursor.isNull(_cursorIndexOfRank)) {
                    _tmpRank = null;
                } else {
                    _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                }
                final String _tmpCol1;
                if (_cursor.isNull(_cursorIndexOfCol1)) {
                    _tmpCol1 = null;
                } else {
                    _tmpCol1 = _cursor.getString(_cursorIndexOfCol1);
                }
                final String _tmpCol2;
                if (_cursor.isNull(_cursorIndexOfCol2)) {
                    _tmpCol2 = null;
                } else {
                    _tmpCol2 = _cursor.getString(_cursorIndexOfCol2);
                }
                final String _tmpCol3;
                if (_cursor.isNull(_cursorIndexOfCol3)) {
                    _tmpCol3 = null;
                } else {
                    _tmpCol3 = _cursor.getString(_cursorIndexOfCol3);
                }
                final Integer _tmpCol4;
                if (_cursor.isNull(_cursorIndexOfCol4)) {
                    _tmpCol4 = null;
                } else {
                    _tmpCol4 = _cursor.getInt(_cursorIndexOfCol4);
                }
                final String _tmpCol5;
                if (_cursor.isNull(_cursorIndexOfCol5)) {
                    _tmpCol5 = null;
                } else {
                    _tmpCol5 = _cursor.getString(_cursorIndexOfCol5);
                }
                // Each row produces a new Listing, and the objects share nothing with the cursor,
                // so they remain valid after it is closed.
                _item_1 = new Listing(_tmpId,_tmpName,_tmpUrl,_tmpSize,_tmpRank,_tmpCol1,_tmpCol2,_tmpCol3,_tmpCol4,_tmpCol5);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Releasing the statement returns it to Room's pool, so it must not be used again
            // after this line.
            _cursor.close();
            _statement.release();
        }
    }
}
