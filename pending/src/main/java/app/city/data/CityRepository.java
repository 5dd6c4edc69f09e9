package app.city.data;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.oOOO00OO_2;
import o0OO0oOO.oO0ooO0o.oO0ooO0o.OOOO0O0.oOOo0OO0_2;

import o0oooO0o.oo0o00Oo.oO0ooO0o.OOOO0O0;
import o0oooO0o.oo0o00Oo.oO0ooO0o.oO0ooO0o;

import oooo0000.o00O0O00.oO0ooO0o.o00o0oOO;

import app.city.db.CityDbHelper;
import app.db.model.BookInfo;
import app.strings.decode.IndexedStringDecoder;
import shared.strings.ByteStringDecoder;

public class CityRepository {

    public oO0ooO0o database;

    public Context context;

    public String dbName;

    static {
        // Decoded at class load; the result is not kept
        ByteStringDecoder.decode(new byte[]{}, 72);
    }

    public CityRepository(Context context, String dbName) {
        this.context = context;
        if (!TextUtils.isEmpty(dbName)) {
            this.dbName = dbName;
        }
    }

    public final oO0ooO0o getDatabase() {
        if (database != null) return database;

        OOOO0O0.o00o0oOO logger = OOOO0O0.oO0ooO0o;
        oOOo0OO0_2<Object, Object> transformer = OOOO0O0.OOOO0O0;
        o00o0oOO openHelper = new CityDbHelper(context, dbName, 2).openHelper;
        oOOO00OO_2 scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        return database = new oO0ooO0o(openHelper, logger, scheduler, transformer);
    }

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
            city.downloaded = ByteStringDecoder.decode(new byte[]{}, 8).equals(name6);
            cities.add(city);
        }
        return cities;
    }

}
