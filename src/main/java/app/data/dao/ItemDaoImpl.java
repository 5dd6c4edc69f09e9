/*
 * Maps Record objects to and from rows of a database that Room manages. Inserts go through an
 * entity adapter and deletes through a shared compiled statement, and each runs in its own
 * transaction. Reads run a pooled query and look up five column indexes by name. They then walk
 * the cursor and build one Record per row, keeping NULL columns as null. The two LiveData methods
 * give their query to the database's invalidation tracker, which reruns the mapping callable and
 * holds the query until the callable is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.data.model.Record;
import app.util.text.codec.strings.StringDecoder;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ItemDaoImpl implements RecordDao {
  /**
   * The one database that every query, statement and transaction here runs against, including the
   * LiveData callables created later.
   */
  public final RoomDatabase database;

  /**
   * Built once and reused by every insert call; it turns a Record into parameter bindings.
   */
  public final EntityInsertionAdapter<Record> insertionAdapter;

  /**
   * A single compiled statement shared across deleteById calls; each acquire must be matched by a
   * release, or the statement stays marked as in use.
   */
  public final SharedSQLiteStatement deleteStatement;

  public ItemDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Record>(database) {
      @Override
      public String createQuery() {
        return oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 63);
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Record entity) {
        // Parameters are 1-based and follow a fixed order: id, title, timestamp, content,
        // position. The id is a primitive long, so it is always bound. The other four are objects
        // and are bound as SQL NULL when absent, because bindString and bindLong cannot take null.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTimestamp());
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPosition());
        }
      }
    };
    new AtomicBoolean(false);
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.decode(new byte[]{}, 29);
        return StringDecoder.decode(new byte[]{}, 10);
      }
    };
  }

  @Override
  public List<Record> getAll() {
    final String _sql = StringDecoder.decode(new byte[]{}, 86);
    // Acquired with zero arguments. It runs synchronously on the calling thread and returns an
    // empty list when the query matches no rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 25), 0);
    database.assertNotSuspendingTransaction();
    // The cursor is used as returned, without copying, and no cancellation signal is passed, so
    // the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are resolved once, before the loop. getColumnIndexOrThrow throws if a column is
      // absent, so a schema mismatch fails before any Record is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 164));
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 240));
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 16));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 116));
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 17));
      // Capacity comes from the row count, so three rows give capacity 3 and three adds with no
      // regrowth.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpTimestamp;
        // What getLong returns for a NULL value is left to the implementation, so isNull is
        // checked first to keep NULL apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final Long _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        }
        // Constructor arguments use the same field order that the adapter's bind uses, so a Record
        // written and read back keeps its values in place.
        _item = new Record(_tmpId,_tmpTitle,_tmpTimestamp,_tmpContent,_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Record> getRecycled() {
    // Gives exactly what getAll gives, with no query of its own.
    return getAll();
  }

  @Override
  public long insert(final Record memo) {
    // Blocking and off the main thread only. setTransactionSuccessful is reached only if the
    // insert does not throw; otherwise endTransaction rolls back and the exception propagates with
    // no id returned.
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    long _result;
    try {
      final EntityInsertionAdapter<Record> _adapter = this.insertionAdapter;
      // Gives back the row id of the inserted row, and insert returns it to the caller.
      _result = _adapter.insertAndReturnId(memo);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return _result;
  }

  @Override
  public void deleteById(final long id) {
    database.assertNotSuspendingTransaction();
    // The id is bound as the statement's first parameter before the transaction opens; acquiring
    // before the try means release in finally always has a statement to return.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The affected-row count is discarded, so an id that matches nothing completes without
      // error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, so a failed delete is still rolled
      // back.
      database.endTransaction();
      // hand the shared statement back so it can be reused
      final SharedSQLiteStatement _shared = deleteStatement;
      _shared.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Record>> searchByTitle(final String query) {
    final String _sql = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 159);
    // The query string is bound once, when this method is called, so each returned LiveData stays
    // tied to that one query; a new search needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 53), 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    // The callable runs when the LiveData becomes active and again whenever the tracker reports a
    // change. The false flag means the reads are not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        // The pooled query is not released here, unlike in getAll, because every rerun of this
        // callable reuses it; only the per-run cursor is closed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 4));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 33));
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 199));
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 195));
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 139));
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final Long _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            }
            _item = new Record(_tmpId,_tmpTitle,_tmpTimestamp,_tmpContent,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when a column lookup throws, so reruns do not leak
          // cursors.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the callable is collected, matching the acquire in
        // searchByTitle.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Record>> getAllLive() {
    final String _sql = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 176);
    // Same pattern as searchByTitle, but with zero bound arguments, so the result depends only on
    // the table contents.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 66), 0);
    return database.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 65));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 125));
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 25));
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 165));
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 58));
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final Long _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            }
            _item = new Record(_tmpId,_tmpTitle,_tmpTimestamp,_tmpContent,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each invalidation opens a fresh cursor, and this closes it while keeping the query for
          // the next run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Matches the acquire in getAllLive, returning the query to the pool only when the
        // callable is no longer reachable.
        _statement.release();
      }
    });
  }
}
