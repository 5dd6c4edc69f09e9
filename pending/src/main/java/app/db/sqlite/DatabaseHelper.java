package app.db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import oooo0000.o00O0O00.oO0ooO0o.OOOO0O0;
import oooo0000.o00O0O00.oO0ooO0o.o00o0oOO;

public class DatabaseHelper {
    public String assetName;
    public int version;
    public Context appContext;
    public o00o0oOO dbConfig;

    public static String dbPath;

    public DatabaseHelper(Context context, String dbName, int version) {
        appContext = context.getApplicationContext();
        assetName = dbName;
        this.version = version;
        dbPath = appContext.getDatabasePath(dbName).getAbsolutePath();

        o00o0oOO.oO0ooO0o callback = new o00o0oOO.oO0ooO0o(version) {
            @Override
            public void o00o0oOO(OOOO0O0 db) {
            }

            @Override
            public void o0oooO0o(OOOO0O0 db, int oldVersion, int newVersion) {
            }
        };

        o00o0oOO.OOOO0O0 builder = new o00o0oOO.OOOO0O0(context, this.assetName, callback,false);

        dbConfig = new oooo0000.o00O0O00.oO0ooO0o.ooOoO0o0.OOOO0O0(builder.oO0ooO0o,builder.OOOO0O0,builder.o00o0oOO,builder.o0OOoOo0);


        // copy database file from asset to local
        try {
            copyFromAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void copyFromAssets() throws Exception {
        boolean result = false;
        SQLiteDatabase dbFile = null;
        try {
            dbFile = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dbFile != null) {
            dbFile.close();
        }
        result = (dbFile == null ? false : true);
        if (!result) {
            InputStream is = appContext.getAssets().open(assetName);
            String outFileName = dbPath;
            File f = new File(dbPath).getParentFile();
            if (!f.exists()) {
                f.mkdirs();
            }
            OutputStream os = new FileOutputStream(outFileName);
            byte[] buffer = new byte[4096];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
            os.close();
            is.close();
        }
    }
}
