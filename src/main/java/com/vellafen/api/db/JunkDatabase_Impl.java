/*
 * Room's concrete database. Its version-1 open helper has a delegate that creates, drops and
 * migrates nothing and accepts any schema. It also has an invalidation tracker with no tables and
 * one RecordDaoImpl made on first request.
 */
package com.vellafen.api.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.room.dao.ListingRepository;
import app.cache.room.dao.RecordDaoImpl;

/**
 * Written by hand in the shape room-compiler gives (no schema of the junk-rule table is in the tree: its table and
 * column names and all its SQL are hidden strings of the DAO, so no table is created and the queries stop here).
 */
public final class JunkDatabase_Impl extends JunkDatabase {
    /**
     * Volatile so the unlocked first check sees a DAO fully published by another thread.
     */
    private volatile ListingRepository listingRepository;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version; a file at another version takes the migration path configured
        // in JunkDatabase's builder.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Room needs mDatabase set and the invalidation tracker started before registered
                // callbacks see the database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Validation passes whatever the file holds, so an existing database is never
                // rejected on open.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "JunkDatabase", "JunkDatabase");
        Context context = configuration.context;
        // The file name comes from the builder, "junk_rules.db".
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps, so no table is tracked for invalidation.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0));
    }

    /**
     * With no tables there is nothing to clear.
     */
    @Override
    public void clearAllTables() {
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Declares that the DAO needs no type converters.
        map.put(ListingRepository.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public ListingRepository listingRepository() {
        // Uses double-checked locking: once set, the DAO is returned without taking the lock, and
        // the check inside the lock stops two threads from each making one.
        if (listingRepository != null) {
            return listingRepository;
        }
        synchronized (this) {
            if (listingRepository == null) {
                listingRepository = new RecordDaoImpl(this);
            }
            return listingRepository;
        }
    }
}
