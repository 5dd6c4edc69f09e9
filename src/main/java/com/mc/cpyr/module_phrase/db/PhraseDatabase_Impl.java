/*
 * Defines the Room database class that opens, creates, validates and clears one SQLite schema and
 * hands out its single data-access object. createOpenHelper wraps a RoomOpenHelper delegate whose
 * callbacks run when the file is created, opened, migrated or dropped. That delegate also sets the
 * shared mDatabase field before onOpen's invalidation-tracker setup reads it.
 * createInvalidationTracker maps four views to their base tables so that changes to those tables
 * reach observers of the views. phraseDao lazily builds one ItemDaoImpl that every later call
 * shares.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.common.security.text.codec.StringCipher;
import app.data.dao2.ItemDaoImpl;
import app.data.dao2.PhraseRepository;
import oooo0000.o0O0o0O.oO0ooO0o;

/**
 * SQLite 数据库
 */

public final class PhraseDatabase_Impl extends PhraseDatabase {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the lazily built DAO; volatile so the unlocked first check in phraseDao sees an
     * instance fully published by another thread.
     */
    public volatile PhraseRepository phraseDaoInstance;


    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version this helper expects. The two strings passed
        // after the delegate are the identity hash and legacy hash that RoomOpenHelper compares
        // with the hash stored in the database on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(oO0ooO0o.oOo0o0O0(new byte[]{}, 246));
                _db.execSQL(StringCipher.decrypt(new byte[]{}, 224));
                _db.execSQL(oO0ooO0o.oOo0o0O0(new byte[]{}, 116));
                _db.execSQL(oO0ooO0o.oOo0o0O0(new byte[]{}, 83));
                _db.execSQL(StringCipher.decrypt(new byte[]{}, 242));
                // registered callbacks are only null-checked here
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(oO0ooO0o.oOo0o0O0(new byte[]{}, 105));
                _db.execSQL(oO0ooO0o.oOo0o0O0(new byte[]{}, 70));
                _db.execSQL(StringCipher.decrypt(new byte[]{}, 113));
                _db.execSQL(StringCipher.decrypt(new byte[]{}, 38));
                _db.execSQL(oO0ooO0o.oOo0o0O0(new byte[]{}, 23));
                _db.execSQL(oO0ooO0o.oOo0o0O0(new byte[]{}, 198));
                _db.execSQL(oO0ooO0o.oOo0o0O0(new byte[]{}, 242));
                _db.execSQL(StringCipher.decrypt(new byte[]{}, 144));
                _db.execSQL(StringCipher.decrypt(new byte[]{}, 230));
                _db.execSQL(oO0ooO0o.oOo0o0O0(new byte[]{}, 50));
                _db.execSQL(oO0ooO0o.oOo0o0O0(new byte[]{}, 99));
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised and before callbacks run, so
                // both see the open connection.
                mDatabase = _db;
                PhraseDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before any migration runs, so migration steps do not
                // fire them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
                // Column arguments are name, type, notNull, primaryKeyPosition, default value and
                // created-from flag. This column alone has position 1, making it the single-column
                // primary key; the others use 0.
                _columns.put(oO0ooO0o.oOo0o0O0(new byte[]{}, 7), new TableInfo.Column(oO0ooO0o.oOo0o0O0(new byte[]{}, 80), oO0ooO0o.oOo0o0O0(new byte[]{}, 156), true, 1, null, 1));
                _columns.put(StringCipher.decrypt(new byte[]{}, 19), new TableInfo.Column(oO0ooO0o.oOo0o0O0(new byte[]{}, 220), StringCipher.decrypt(new byte[]{}, 173), true, 0, null, 1));
                _columns.put(StringCipher.decrypt(new byte[]{}, 10), new TableInfo.Column(StringCipher.decrypt(new byte[]{}, 17), StringCipher.decrypt(new byte[]{}, 116), true, 0, null, 1));
                _columns.put(oO0ooO0o.oOo0o0O0(new byte[]{}, 200), new TableInfo.Column(StringCipher.decrypt(new byte[]{}, 123), StringCipher.decrypt(new byte[]{}, 118), true, 0, null, 1));
                _columns.put(oO0ooO0o.oOo0o0O0(new byte[]{}, 35), new TableInfo.Column(StringCipher.decrypt(new byte[]{}, 62), StringCipher.decrypt(new byte[]{}, 62), true, 0, null, 1));
                _columns.put(StringCipher.decrypt(new byte[]{}, 131), new TableInfo.Column(StringCipher.decrypt(new byte[]{}, 143), StringCipher.decrypt(new byte[]{}, 186), true, 0, null, 1));
                // The only nullable column; the other six pass notNull true.
                _columns.put(StringCipher.decrypt(new byte[]{}, 191), new TableInfo.Column(StringCipher.decrypt(new byte[]{}, 85), oO0ooO0o.oOo0o0O0(new byte[]{}, 234), false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                // Four non-unique indices are expected; the second and fourth list no columns.
                final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(4);
                _indices.add(new TableInfo.Index(oO0ooO0o.oOo0o0O0(new byte[]{}, 147), false, Arrays.asList(oO0ooO0o.oOo0o0O0(new byte[]{}, 223))));
                _indices.add(new TableInfo.Index(oO0ooO0o.oOo0o0O0(new byte[]{}, 61), false, Arrays.asList(new String[]{})));
                _indices.add(new TableInfo.Index(oO0ooO0o.oOo0o0O0(new byte[]{}, 207), false, Arrays.asList(oO0ooO0o.oOo0o0O0(new byte[]{}, 172))));
                _indices.add(new TableInfo.Index(StringCipher.decrypt(new byte[]{}, 6), false, Arrays.asList(new String[]{})));
                final TableInfo _info = new TableInfo(StringCipher.decrypt(new byte[]{}, 77), _columns, _foreignKeys, _indices);
                // Reads the live table description; equals checks name, columns, foreign keys and
                // indices against the expected value.
                final TableInfo _existing = TableInfo.read(_db, oO0ooO0o.oOo0o0O0(new byte[]{}, 244));
                if (! _info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, oO0ooO0o.oOo0o0O0(new byte[]{}, 107) + _info + StringCipher.decrypt(new byte[]{}, 134) + _existing);
                }
                // Each view check pairs a name with its SQL text, reads the stored view the same
                // way, and returns at the first mismatch.
                final ViewInfo _firstView = new ViewInfo(oO0ooO0o.oOo0o0O0(new byte[]{}, 34), oO0ooO0o.oOo0o0O0(new byte[]{}, 165));
                final ViewInfo _existingFirstView = ViewInfo.read(_db, oO0ooO0o.oOo0o0O0(new byte[]{}, 136));
                if (! _firstView.equals(_existingFirstView)) {
                    return new RoomOpenHelper.ValidationResult(false, oO0ooO0o.oOo0o0O0(new byte[]{}, 223) + _firstView + oO0ooO0o.oOo0o0O0(new byte[]{}, 186) + _existingFirstView);
                }
                final ViewInfo _secondView = new ViewInfo(StringCipher.decrypt(new byte[]{}, 232), StringCipher.decrypt(new byte[]{}, 142));
                final ViewInfo _existingSecondView = ViewInfo.read(_db, StringCipher.decrypt(new byte[]{}, 93));
                if (! _secondView.equals(_existingSecondView)) {
                    return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt(new byte[]{}, 244) + _secondView + oO0ooO0o.oOo0o0O0(new byte[]{}, 45) + _existingSecondView);
                }
                final ViewInfo _thirdView = new ViewInfo(oO0ooO0o.oOo0o0O0(new byte[]{}, 156), StringCipher.decrypt(new byte[]{}, 78));
                final ViewInfo _existingThirdView = ViewInfo.read(_db, oO0ooO0o.oOo0o0O0(new byte[]{}, 235));
                if (! _thirdView.equals(_existingThirdView)) {
                    return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt(new byte[]{}, 87) + _thirdView + StringCipher.decrypt(new byte[]{}, 124) + _existingThirdView);
                }
                final ViewInfo _fourthView = new ViewInfo(oO0ooO0o.oOo0o0O0(new byte[]{}, 214), oO0ooO0o.oOo0o0O0(new byte[]{}, 201));
                final ViewInfo _existingFourthView = ViewInfo.read(_db, StringCipher.decrypt(new byte[]{}, 69));
                if (! _fourthView.equals(_existingFourthView)) {
                    return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt(new byte[]{}, 176) + _fourthView + StringCipher.decrypt(new byte[]{}, 47) + _existingFourthView);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringCipher.decrypt(new byte[]{}, 199), StringCipher.decrypt(new byte[]{}, 233));
        // Context and name come from the configuration Room built. A null name gives an in-memory
        // database, but a null context cannot be used.
        Context context = configuration.context;
        String dbName = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory from the configuration creates the helper, with _openCallback receiving the
        // create, open and migrate events above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(dbName).callback(_openCallback).noBackupDirectory(false).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables, so the map stays empty.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        // Each of the four views depends on one table. When that table changes, observers
        // registered on the view name are notified too.
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(4);
        HashSet<String> _tablesOfFirstView = new HashSet<String>(1);
        _tablesOfFirstView.add(oO0ooO0o.oOo0o0O0(new byte[]{}, 151));
        viewTables.put(oO0ooO0o.oOo0o0O0(new byte[]{}, 93), _tablesOfFirstView);
        HashSet<String> _tablesOfSecondView = new HashSet<String>(1);
        _tablesOfSecondView.add(oO0ooO0o.oOo0o0O0(new byte[]{}, 78));
        viewTables.put(oO0ooO0o.oOo0o0O0(new byte[]{}, 94), _tablesOfSecondView);
        HashSet<String> _tablesOfThirdView = new HashSet<String>(1);
        _tablesOfThirdView.add(oO0ooO0o.oOo0o0O0(new byte[]{}, 142));
        viewTables.put(StringCipher.decrypt(new byte[]{}, 160), _tablesOfThirdView);
        HashSet<String> _tablesOfFourthView = new HashSet<String>(1);
        _tablesOfFourthView.add(StringCipher.decrypt(new byte[]{}, 36));
        viewTables.put(StringCipher.decrypt(new byte[]{}, 106), _tablesOfFourthView);
        // The trailing argument lists the table names the tracker watches.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, oO0ooO0o.oOo0o0O0(new byte[]{}, 116));
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the work below blocks.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The single statement runs inside a transaction, so it either commits fully or not at
            // all.
            super.beginTransaction();
            _db.execSQL(StringCipher.decrypt(new byte[]{}, 77));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and vacuum sit in finally so they run even when the statement throws.
            // The FULL checkpoint moves WAL pages back into the main file before space is
            // reclaimed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When an outer transaction is still open, it
            // is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // An empty list tells Room the DAO needs no type converters supplied at build time.
        _typeConvertersMap.put(PhraseRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public PhraseRepository phraseDao() {
        // Double-checked locking: the fast path skips the lock once an instance exists. The second
        // check inside the lock stops two threads from each creating one. For example, if two
        // threads both find null, the second to enter the block sees the first one's instance and
        // returns it.
        if (phraseDaoInstance != null) {
            return phraseDaoInstance;
        } else {
            synchronized(this) {
                if(phraseDaoInstance == null) {
                    phraseDaoInstance = new ItemDaoImpl(this);
                }
                return phraseDaoInstance;
            }
        }
    }
}
