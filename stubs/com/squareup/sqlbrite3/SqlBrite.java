// Stand-in for SqlBrite (com.squareup.sqlbrite3): the published 3.x builds on android.arch.persistence, not on the
// androidx SupportSQLiteOpenHelper this tree uses. Only the members called: the default logger and query transformer.
package com.squareup.sqlbrite3;

import android.util.Log;

import io.reactivex.rxjava3.core.ObservableTransformer;

public final class SqlBrite {

    public interface Logger {
        void log(String message);
    }

    public static final Logger DEFAULT_LOGGER = message -> Log.d("SqlBrite", message);

    public static final ObservableTransformer<Object, Object> DEFAULT_TRANSFORMER = upstream -> upstream;
}
