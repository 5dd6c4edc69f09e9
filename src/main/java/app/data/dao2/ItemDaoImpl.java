/*
 * Room data access for phrase entries. Each public finder acquires a pooled statement with its
 * bind count and passes it to one of two helpers. queryEntry binds string arguments in order and
 * maps the first row to a PhraseEntry, or to null. queryWords binds a search string and a row
 * limit and collects the first column of every row. Both helpers run the query synchronously on
 * the calling thread, and both always close the cursor and release the statement.
 */
package app.data.dao2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.common.security.text.codec.StringCipher;
import app.phrase.model.PhraseEntry;
import oooo0000.o0O0o0O.oO0ooO0o;

// The DAO of PhraseDatabase, in the form room-compiler gives it; its SQL and column names stay hidden.
public final class ItemDaoImpl implements PhraseRepository {
  public final RoomDatabase database;

  public ItemDaoImpl(final RoomDatabase database) {
    this.database = database;
  }

  @Override
  public PhraseEntry findWord(final String word, final String from) {
    // The second argument of acquire is the number of bind slots. Here word fills slot 1 and from
    // fills slot 2.
    return queryEntry(RoomSQLiteQuery.acquire(oO0ooO0o.oOo0o0O0(new byte[]{}, 31), 2), word, from);
  }

  @Override
  public PhraseEntry findPhonetic(final String phonetic, final String from) {
    return queryEntry(RoomSQLiteQuery.acquire(StringCipher.decrypt(new byte[]{}, 52), 2), phonetic, from);
  }

  @Override
  public PhraseEntry findExample(final String search, final String column) {
    return queryEntry(RoomSQLiteQuery.acquire(oO0ooO0o.oOo0o0O0(new byte[]{}, 88), 2), search, column);
  }

  @Override
  public List<String> listWords(final String search, final int limit) {
    return queryWords(RoomSQLiteQuery.acquire(StringCipher.decrypt(new byte[]{}, 64), 2), search, limit);
  }

  @Override
  public PhraseEntry findRelated(final String search, final String column) {
    return queryEntry(RoomSQLiteQuery.acquire(oO0ooO0o.oOo0o0O0(new byte[]{}, 140), 2), search, column);
  }

  @Override
  public PhraseEntry findRandom() {
    // Zero bind slots and no arguments, so the binding loop in queryEntry does nothing.
    return queryEntry(RoomSQLiteQuery.acquire(StringCipher.decrypt(new byte[]{}, 97), 0));
  }

  @Override
  public List<String> listRecent(final String search, final int limit) {
    return queryWords(RoomSQLiteQuery.acquire(oO0ooO0o.oOo0o0O0(new byte[]{}, 177), 2), search, limit);
  }

  @Override
  public List<String> listFavorites(final String search, final int limit) {
    return queryWords(RoomSQLiteQuery.acquire(StringCipher.decrypt(new byte[]{}, 158), 2), search, limit);
  }

  @Override
  public List<String> listSuggestions(final String search, final int limit) {
    return queryWords(RoomSQLiteQuery.acquire(oO0ooO0o.oOo0o0O0(new byte[]{}, 211), 2), search, limit);
  }

  private PhraseEntry queryEntry(final RoomSQLiteQuery _statement, final String... args) {
    // Arguments bind by position, starting at 1, and a null is bound as SQL NULL. For example,
    // findWord("cat", null) binds "cat" at 1 and NULL at 2.
    for (int _i = 0; _i < args.length; _i++) {
      if (args[_i] == null) {
        _statement.bindNull(_i + 1);
      } else {
        _statement.bindString(_i + 1, args[_i]);
      }
    }
    // Room throws here if this thread is inside a suspending transaction, where a blocking query
    // is not allowed.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are found by name. A missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, oO0ooO0o.oOo0o0O0(new byte[]{}, 7));
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(new byte[]{}, 19));
      final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(new byte[]{}, 10));
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, oO0ooO0o.oOo0o0O0(new byte[]{}, 200));
      final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, oO0ooO0o.oOo0o0O0(new byte[]{}, 35));
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(new byte[]{}, 131));
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decrypt(new byte[]{}, 191));
      final PhraseEntry _result;
      // Only the first row is used, and an empty result returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result = new PhraseEntry(_cursor.getLong(_cursorIndexOfTimestamp), _cursor.getString(_cursorIndexOfWord),
            _cursor.getString(_cursorIndexOfPronunciation), _cursor.getString(_cursorIndexOfMeaning),
            _cursor.getString(_cursorIndexOfExample), _cursor.getString(_cursorIndexOfPhonetic), _tmpSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when a read or a column lookup throws, so the statement always goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  private List<String> queryWords(final RoomSQLiteQuery _statement, final String search, final int limit) {
    // search goes to slot 1, as NULL when it is null, and limit goes to slot 2 as a long.
    if (search == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, search);
    }
    _statement.bindLong(2, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Capacity starts at the row count. Each row adds its first column, so a NULL value adds a
      // null entry and the list length equals the row count.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
