/*
 * Room database implementation that opens the SQLite file through a RoomOpenHelper, manages its
 * schema and hands out a single DAO. createOpenHelper wires a delegate whose hooks create or drop
 * tables, validate one table's columns and notify the registered mCallbacks, and it stores the
 * live connection in mDatabase when opened. The helper must exist before clearAllTables, which
 * writes through getOpenHelper(). getGalleryDao lazily builds one ItemDaoImpl bound to this
 * database and reuses it afterwards.
 */
package com.vellafen.gallery.datebase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.common.util.text.codec.StringDecoder;
import app.data.dao.ItemDaoImpl;
import app.data.dao.RecordDao;
import lib.codec.ByteStringDecoder;

public final class GalleryDataBase_Impl extends GalleryDataBase {
    public static final int VERSION;
    /**
     * Null until the first getGalleryDao call; volatile so the unlocked read there sees a DAO
     * fully constructed by another thread.
     */
    public volatile RecordDao galleryDao;

    static {
        VERSION = 0;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both shadow-table and view maps are empty, so the tracker watches only the table names
        // passed as the final argument.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecoder.decode(new byte[]{}, 92));
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version RoomOpenHelper compares with the
        // stored one to choose between creating and migrating.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs only on a brand-new database, before onCreate; the three statements execute
                // in this order, so a later one may rely on an earlier one.
                db.execSQL(ByteStringDecoder.decode(new byte[]{}, 105));
                db.execSQL(StringDecoder.decode(new byte[]{}, 0));
                db.execSQL(StringDecoder.decode(new byte[]{}, 161));
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL(ByteStringDecoder.decode(new byte[]{}, 160));
                int version = GalleryDataBase_Impl.VERSION;
                List<RoomDatabase.Callback> list = GalleryDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = GalleryDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback callback = GalleryDataBase_Impl.this.mCallbacks.get(i);
                        int version = GalleryDataBase_Impl.VERSION;
                        Objects.requireNonNull(callback);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                int version = GalleryDataBase_Impl.VERSION;
                // mDatabase has to be assigned before the invalidation tracker is initialised on
                // this connection, and both happen before user callbacks see onOpen, so callbacks
                // can already query through the database.
                GalleryDataBase_Impl.this.mDatabase = db;
                GalleryDataBase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = GalleryDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        GalleryDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops FTS sync triggers before migrations run; Room recreates what it needs once
                // the schema is valid.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected layout has five columns: the first is NOT NULL and primary-key position
                // 1, the other four are nullable with position 0 (not part of the key); none has a
                // default.
                HashMap hashMap = new HashMap(5);
                hashMap.put(ByteStringDecoder.decode(new byte[]{}, 204), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 179), true, 1, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 0), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 81), ByteStringDecoder.decode(new byte[]{}, 254), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 127), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 87), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 189), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 247), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 213), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 233), ByteStringDecoder.decode(new byte[]{}, 226), false, 0, null, 1));
                // Empty foreign-key and index sets mean the live table must also have none, or the
                // equals check below fails.
                TableInfo tableInfo = new TableInfo(StringDecoder.decode(new byte[]{}, 68), hashMap, new HashSet(0), new HashSet(0));
                // TableInfo.read reflects the table as it exists on disk; on a mismatch the
                // returned message joins the expected and found layouts, and Room rejects the
                // open.
                TableInfo existing = TableInfo.read(db, ByteStringDecoder.decode(new byte[]{}, 144));
                if (tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 174) + tableInfo + ByteStringDecoder.decode(new byte[]{}, 103) + existing);
            }
        }, StringDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 177));
        Context context = configuration.context;
        String name = configuration.name;
        // A null context ends in IllegalArgumentException; otherwise the configured factory builds
        // the helper with the database name and the delegate above.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // SQLite and Room bookkeeping tables are excluded so schema metadata survives; every other
        // table is emptied row by row while its structure stays.
        android.database.Cursor tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')");
        while (tables.moveToNext()) {
            db.execSQL("DELETE FROM `" + tables.getString(0) + "`");
        }
        tables.close();
    }

    @Override // com.vellafen.gallery.datebase.GalleryDataBase
    public RecordDao getGalleryDao() {
        RecordDao recordDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the
        // recheck inside the lock keeps two racing callers from each creating an ItemDaoImpl.
        if (this.galleryDao != null) {
            return this.galleryDao;
        }
        synchronized (this) {
            if (this.galleryDao == null) {
                this.galleryDao = new ItemDaoImpl(this);
            }
            recordDao = this.galleryDao;
        }
        return recordDao;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // RecordDao is registered with an empty list, meaning it needs no type converters.
        hashMap.put(RecordDao.class, Collections.emptyList());
        return hashMap;
    }
}
