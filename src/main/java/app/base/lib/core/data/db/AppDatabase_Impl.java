/*
 * Implements the abstract AppDatabase for Room. createOpenHelper supplies the callbacks that
 * create, drop and check the config table. createInvalidationTracker watches that table, and
 * configDao hands out one lazily built ConfigDao_Impl.
 */
package app.base.lib.core.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** What room-compiler generates for {@link AppDatabase} (the build runs no annotation processor). */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile ConfigDao _configDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries version 1, the same number as the @Database annotation on
        // AppDatabase.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns mirror ConfigEntity: all three are NOT NULL and key is the primary key.
                // onValidateSchema below must expect exactly this shape.
                db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`key` TEXT NOT NULL, `config` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`key`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Called when the destructive fallback enabled in AppDatabase's builder wipes the
                // database, before createAllTables runs again.
                db.execSQL("DROP TABLE IF EXISTS `config`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open connection and starts change tracking only once the database is
                // actually open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected table, with key at primary-key position 1 and no foreign
                // keys or indices, and compares it with the table read from the file. Any
                // difference, such as a missing updateTime column, fails validation with both
                // shapes in the message.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                columns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("config", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "config");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "config(app.base.lib.core.data.db.ConfigEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // Room stores the identity string in its master table and compares it on open; a database
        // whose stored value matches neither argument is rejected.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, delegate, "app-config-1", "app-config-1");
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Watches only the config table, with no shadow tables or views, so observers of config
        // are notified after writes to it.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "config");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table, so the schema still validates on the next open.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `config`");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // ConfigDao is listed with no required type converters.
        map.put(ConfigDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public ConfigDao configDao() {
        // Double-checked locking on the volatile field means concurrent first callers build
        // exactly one DAO.
        if (_configDao == null) {
            synchronized (this) {
                if (_configDao == null) _configDao = new ConfigDao_Impl(this);
            }
        }
        return _configDao;
    }
}
