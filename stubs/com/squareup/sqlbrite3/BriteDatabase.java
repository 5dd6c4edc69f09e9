// Stand-in for SqlBrite's BriteDatabase (see SqlBrite.java): runs the given SQL on an androidx SupportSQLiteOpenHelper.
package com.squareup.sqlbrite3;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

public final class BriteDatabase {

    private final SupportSQLiteOpenHelper helper;
    private final SqlBrite.Logger logger;

    /**
     * The scheduler and query transformer are ignored here, while SqlBrite uses them for its
     * observable queries.
     */
    public BriteDatabase(SupportSQLiteOpenHelper helper, SqlBrite.Logger logger, Scheduler scheduler,
                         ObservableTransformer<Object, Object> queryTransformer) {
        this.helper = helper;
        this.logger = logger;
    }

    public Cursor query(String sql, Object... args) {
        logger.log("QUERY " + sql);
        return helper.getReadableDatabase().query(sql, args);
    }

    /**
     * Unlike SqlBrite, writes here notify no observable query.
     */
    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        return helper.getWritableDatabase().insert(table, conflictAlgorithm, values);
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, String... whereArgs) {
        return helper.getWritableDatabase().update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }
}
