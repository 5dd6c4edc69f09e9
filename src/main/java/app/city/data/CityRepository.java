/*
 * Opens a SQLite database through SqlBrite and turns query cursors into lists of BookInfo records.
 * getDatabase builds the BriteDatabase on first use and caches it in a field, so every later call
 * shares one instance. readCities only consumes a cursor it is handed and leaves closing it to the
 * caller.
 */
package app.city.data;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

import app.db.sqlite.DatabaseHelper;
import app.db.model.BookInfo;
import app.strings.decode.IndexedStringDecoder;
import shared.strings.ByteStringDecoder;

public class CityRepository {

    /**
     * Null until the first getDatabase call, then reused for the life of this repository.
     */
    public BriteDatabase database;

    public Context context;

    public String dbName;

    static {
        // Decoded at class load; the result is not kept
        ByteStringDecoder.decode(new byte[]{}, 72);
    }

    public CityRepository(Context context, String dbName) {
        this.context = context;
        // TextUtils.isEmpty is true for both null and an empty string, and in that case dbName
        // stays null and is passed to DatabaseHelper as null.
        if (!TextUtils.isEmpty(dbName)) {
            this.dbName = dbName;
        }
    }

    /**
     * The first call builds and stores the database; any later call returns the cached one without
     * touching DatabaseHelper again.
     */
    public final BriteDatabase getDatabase() {
        if (database != null) return database;

        SqlBrite.Logger logger = SqlBrite.DEFAULT_LOGGER;
        ObservableTransformer<Object, Object> transformer = SqlBrite.DEFAULT_TRANSFORMER;
        SupportSQLiteOpenHelper openHelper = new DatabaseHelper(context, dbName, 2).dbConfig;
        // BriteDatabase uses this io scheduler to run the queries behind its reactive streams.
        Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        // Assigning and returning in one expression caches the new instance before handing it out.
        return database = new BriteDatabase(openHelper, logger, scheduler, transformer);
    }

    /**
     * Reads from the cursor's current position to the end. The list is presized with getCount,
     * which can be larger than the rows left if the cursor has already moved. The cursor is not
     * closed here.
     */
    public final List<BookInfo> readCities(Cursor cursor) {
        List<BookInfo> cities = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String author = cursor.getString(cursor.getColumnIndex(IndexedStringDecoder.decode(new byte[]{}, 142)));
            String name1 = cursor.getString(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 70)));
            String name2 = cursor.getString(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 119)));
            String name3 = cursor.getString(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 7)));
            String name4 = cursor.getString(cursor.getColumnIndex(IndexedStringDecoder.decode(new byte[]{}, 221)));
            String name5 = cursor.getString(cursor.getColumnIndex(IndexedStringDecoder.decode(new byte[]{}, 116)));
            String name6 = cursor.getString(cursor.getColumnIndex(IndexedStringDecoder.decode(new byte[]{}, 186)));
            cursor.getString(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 19)));
            BookInfo city = new BookInfo();
            city.author = author;
            city.coverUrl = name1;
            city.filePath = name2;
            city.bookId = name3;
            city.bookTitle = name4;
            city.encoding = name5;
            // This is true only when the column text equals the decoded value exactly, so a null
            // column value gives false.
            city.downloaded = ByteStringDecoder.decode(new byte[]{}, 8).equals(name6);
            cities.add(city);
        }
        return cities;
    }

}
