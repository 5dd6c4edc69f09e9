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
import oooo0000.o00O0O00.oO0ooO0o.o0oooO0o_2;
import oooo0000.oOo0oo0o.oOOO00OO_2;
import oooo0000.oOo0oo0o.oOo0oo0o_2;
import oooo0000.oOo0oo0o.oo00oO0O_2;

public final class ItemDaoImpl implements RecordDao {
  public final RoomDatabase database;

  public final oo00oO0O_2<Record> insertionAdapter;

  public final oOo0oo0o_2 deleteStatement;

  public ItemDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new oo00oO0O_2(database) {
      @Override
      public String o00o0oOO() {
        return oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 63);
      }

      @Override
      public void oO00ooOo(final o0oooO0o_2 statement, final Object item) {
        final Record entity = (Record) item;
        statement.o0O0oO(1, entity.id);
        if (entity.title == null) {
          statement.oOo0o0O0(2);
        } else {
          statement.oOOOo(2, entity.title);
        }
        if (entity.timestamp == null) {
          statement.oOo0o0O0(3);
        } else {
          statement.o0O0oO(3, entity.timestamp);
        }
        if (entity.content == null) {
          statement.oOo0o0O0(4);
        } else {
          statement.oOOOo(4, entity.content);
        }
        if (entity.position == null) {
          statement.oOo0o0O0(5);
        } else {
          statement.o0O0oO(5, entity.position);
        }
      }
    };
    new AtomicBoolean(false);
    this.deleteStatement = new oOo0oo0o_2(database) {
      @Override
      public String o00o0oOO() {
        final String _query = StringDecoder.decode(new byte[]{}, 29);
        return StringDecoder.decode(new byte[]{}, 10);
      }
    };
  }

  @Override
  public List<Record> getAll() {
    final String _sql = StringDecoder.decode(new byte[]{}, 86);
    final oOOO00OO_2 _statement = oOOO00OO_2.ooOoO0o0(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 25), 0);
    database.OOOO0O0();
    final Cursor _cursor = oooo0000.oOo0oo0o.oooOoOO0.OOOO0O0.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 164));
      final int _cursorIndexOfTitle = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, StringDecoder.decode(new byte[]{}, 240));
      final int _cursorIndexOfTimestamp = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, StringDecoder.decode(new byte[]{}, 16));
      final int _cursorIndexOfContent = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, StringDecoder.decode(new byte[]{}, 116));
      final int _cursorIndexOfPosition = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, StringDecoder.decode(new byte[]{}, 17));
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final Record memo) {
    this.database.OOOO0O0();
    this.database.oO0ooO0o();
    this.database.ooOoO0o0();
    long _result;
    try {
      final oo00oO0O_2<Record> _adapter = this.insertionAdapter;
      final o0oooO0o_2 _stmt = _adapter.oO0ooO0o();
      try {
        _adapter.oO00ooOo(_stmt, memo);
        _result = _stmt.o0oOOoOO();
      } catch (Throwable e) {
        _adapter.o0OOoOo0(_stmt);
        throw e;
      }
      // hand the shared statement back so the adapter can reuse it
      if (_stmt == _adapter.o00o0oOO) {
        _adapter.oO0ooO0o_4.set(false);
      }
      this.database.Oooo0oo();
    } finally {
      this.database.ooOO0oOo();
    }
    return _result;
  }

  @Override
  public void deleteById(final long id) {
    database.OOOO0O0();
    final o0oooO0o_2 _stmt = deleteStatement.oO0ooO0o();
    int _argIndex = 1;
    _stmt.o0O0oO(_argIndex, id);
    database.oO0ooO0o();
    database.ooOoO0o0();
    try {
      _stmt.ooOO0O0();
      database.Oooo0oo();
    } finally {
      database.ooOO0oOo();
      // hand the shared statement back so it can be reused
      final oOo0oo0o_2 _shared = deleteStatement;
      if (_stmt == _shared.o00o0oOO) {
        _shared.oO0ooO0o_4.set(false);
      }
    }
  }

  @Override
  public LiveData<List<Record>> searchByTitle(final String query) {
    final String _sql = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 159);
    final oOOO00OO_2 _statement = oOOO00OO_2.ooOoO0o0(StringDecoder.decode(new byte[]{}, 53), 1);
    int _argIndex = 1;
    _statement.oOOOo(_argIndex, query);
    return database.oO00ooOo_3.OOOO0O0(new String[]{}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = oooo0000.oOo0oo0o.oooOoOO0.OOOO0O0.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, StringDecoder.decode(new byte[]{}, 4));
          final int _cursorIndexOfTitle = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, StringDecoder.decode(new byte[]{}, 33));
          final int _cursorIndexOfTimestamp = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 199));
          final int _cursorIndexOfContent = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 195));
          final int _cursorIndexOfPosition = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 139));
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Record>> getAllLive() {
    final String _sql = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 176);
    final oOOO00OO_2 _statement = oOOO00OO_2.ooOoO0o0(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 66), 0);
    return database.oO00ooOo_3.OOOO0O0(new String[]{}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = oooo0000.oOo0oo0o.oooOoOO0.OOOO0O0.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 65));
          final int _cursorIndexOfTitle = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, StringDecoder.decode(new byte[]{}, 125));
          final int _cursorIndexOfTimestamp = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 25));
          final int _cursorIndexOfContent = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 165));
          final int _cursorIndexOfPosition = ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0.oooO0o(_cursor, StringDecoder.decode(new byte[]{}, 58));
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
