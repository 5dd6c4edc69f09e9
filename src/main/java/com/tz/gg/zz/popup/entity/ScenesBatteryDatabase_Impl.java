/*
 * Room's generated database class for a single table. createOpenHelper wraps a version-2
 * RoomOpenHelper delegate in a SupportSQLiteOpenHelper; Room calls the delegate to create, drop,
 * open and validate the schema. createInvalidationTracker and clearAllTables both work on the one
 * table name, and batteryDao lazily builds a single shared DAO over this database. onOpen must run
 * before the invalidation tracker or the callbacks can use the open connection.
 */
package com.tz.gg.zz.popup.entity;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.launcher.data.AppDao;
import app.launcher.data.RecordDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Implements the abstract ScenesBatteryDatabase; batteryDao and the Room hooks below are its
 * overrides.
 */
public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    public static final int RESERVED_FLAG;
    /**
     * Volatile so that threads skipping the lock in batteryDao see a fully built DAO once another
     * thread publishes it.
     */
    public volatile AppDao _dao;

    static {
        RESERVED_FLAG = 0;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version is 2, and the two trailing strings are Room's identity hash and
        // legacy hash, which it checks against the stored hash on open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(2) {
              @Override
              public void dropAllTables(SupportSQLiteDatabase db) {
                  // Room calls this on destructive migration, before createAllTables rebuilds the
                  // schema.
                  db.execSQL(app.common.text.codec.strings.TextDecoder.decode(new byte[]{}, 232));
                  ScenesBatteryDatabase_Impl database = ScenesBatteryDatabase_Impl.this;
                  int reservedFlag = ScenesBatteryDatabase_Impl.RESERVED_FLAG;
                  List<RoomDatabase.Callback> callbacks = database.mCallbacks;
                  if (callbacks != null) {
                      int size = callbacks.size();
                      for (int i = 0; i < size; i++) {
                          // the callbacks' destructive-migration hook does nothing, only the null check is left
                          Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i));
                      }
                  }
              }

              @Override
              public void onCreate(SupportSQLiteDatabase db) {
                  ScenesBatteryDatabase_Impl database = ScenesBatteryDatabase_Impl.this;
                  int reservedFlag = ScenesBatteryDatabase_Impl.RESERVED_FLAG;
                  List<RoomDatabase.Callback> callbacks = database.mCallbacks;
                  if (callbacks != null) {
                      int size = callbacks.size();
                      for (int i = 0; i < size; i++) {
                          // the callbacks' create hook does nothing, only the null check is left
                          Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i));
                      }
                  }
              }

              @Override
              public void onOpen(SupportSQLiteDatabase db) {
                  ScenesBatteryDatabase_Impl database = ScenesBatteryDatabase_Impl.this;
                  int reservedFlag = ScenesBatteryDatabase_Impl.RESERVED_FLAG;
                  // mDatabase is set first because internalInitInvalidationTracker and the
                  // callbacks' onOpen both expect the database to be in place.
                  database.mDatabase = db;
                  ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(db);
                  List<RoomDatabase.Callback> callbacks = ScenesBatteryDatabase_Impl.this.mCallbacks;
                  if (callbacks != null) {
                      int size = callbacks.size();
                      for (int i = 0; i < size; i++) {
                          // Callbacks run in list order, each with the same open database.
                          ScenesBatteryDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                      }
                  }
              }

              @Override
              public void onPreMigrate(SupportSQLiteDatabase db) {
                  // Removes Room's FTS content-sync triggers so the migration steps can change
                  // tables freely.
                  DBUtil.dropFtsSyncTriggers(db);
              }

              @Override
              public void createAllTables(SupportSQLiteDatabase db) {
                  // The three statements run in this order on a fresh database; a failure in any
                  // one aborts creation.
                  db.execSQL(vendor.strings.StringCodec.decode(new byte[]{}, 121));
                  db.execSQL(app.common.text.codec.strings.TextDecoder.decode(new byte[]{}, 148));
                  db.execSQL(vendor.strings.StringCodec.decode(new byte[]{},227));
              }

              @Override
              public void onPostMigrate(SupportSQLiteDatabase db) {

              }

              @Override
              public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                  // Expected schema: three columns, no foreign keys and no indices. Column
                  // arguments are name, type, notNull, primary-key position, default value and
                  // creation source.
                  final HashMap<String, TableInfo.Column> _columnsScenesBatteryPage = new HashMap<String, TableInfo.Column>(3);
                  // This is the only nullable column and the only primary-key column, at position
                  // 1.
                  _columnsScenesBatteryPage.put(app.common.text.codec.strings.TextDecoder.decode(new byte[]{}, 125), new TableInfo.Column(app.common.text.codec.strings.TextDecoder.decode(new byte[]{}, 24), vendor.strings.StringCodec.decode(new byte[]{},165), false, 1, null, 1));
                  // Not null and not part of the primary key (position 0).
                  _columnsScenesBatteryPage.put(vendor.strings.StringCodec.decode(new byte[]{}, 49), new TableInfo.Column(vendor.strings.StringCodec.decode(new byte[]{},117), app.common.text.codec.strings.TextDecoder.decode(new byte[]{}, 80), true, 0, null, 1));
                  _columnsScenesBatteryPage.put(app.common.text.codec.strings.TextDecoder.decode(new byte[]{}, 187), new TableInfo.Column(vendor.strings.StringCodec.decode(new byte[]{},57), app.common.text.codec.strings.TextDecoder.decode(new byte[]{}, 119), true, 0, null, 1));
                  final HashSet<TableInfo.ForeignKey> _foreignKeysScenesBatteryPage = new HashSet<TableInfo.ForeignKey>(0);
                  final HashSet<TableInfo.Index> _indicesScenesBatteryPage = new HashSet<TableInfo.Index>(0);
                  final TableInfo _infoScenesBatteryPage = new TableInfo(vendor.strings.StringCodec.decode(new byte[]{}, 177), _columnsScenesBatteryPage, _foreignKeysScenesBatteryPage, _indicesScenesBatteryPage);
                  final TableInfo _existingScenesBatteryPage = TableInfo.read(db, vendor.strings.StringCodec.decode(new byte[]{}, 146));
                  // TableInfo equality compares columns, foreign keys and indices, so any drift in
                  // any of them fails validation.
                  if (!_infoScenesBatteryPage.equals(_existingScenesBatteryPage)) {
                      // The message holds the expected table info followed by the found one, and
                      // the false result makes RoomOpenHelper reject the database.
                      return new RoomOpenHelper.ValidationResult(false, vendor.strings.StringCodec.decode(new byte[]{}, 204) + _infoScenesBatteryPage + app.common.text.codec.strings.TextDecoder.decode(new byte[]{}, 53) + _existingScenesBatteryPage);
                  }
                  return new RoomOpenHelper.ValidationResult(true, null);
              }
          }, app.common.text.codec.strings.TextDecoder.decode(new byte[]{}, 195),
                app.common.text.codec.strings.TextDecoder.decode(new byte[]{}, 238));
        Context context = configuration.context;
        String name = configuration.name;
        // Only the context is checked; a null name is passed through and gives an in-memory
        // database.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(_openCallback).noBackupDirectory(false).build();
        // The factory in the Room configuration decides the actual SQLite implementation.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so only the one table is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, vendor.strings.StringCodec.decode(new byte[]{}, 198));
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so that it commits as a whole or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + vendor.strings.StringCodec.decode(new byte[]{}, 177) + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint moves the deletions into the main file before vacuuming.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its list is empty.
        _typeConvertersMap.put(AppDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public AppDao batteryDao() {
        // Lock-free fast path once the DAO exists.
        if (_dao != null) {
            return _dao;
        } else {
            synchronized(this) {
                // Checked again under the lock so that two racing threads create only one
                // RecordDaoImpl.
                if(_dao == null) {
                    _dao = new RecordDaoImpl(this);
                }
                return _dao;
            }
        }
    }
}
