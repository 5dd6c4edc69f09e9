package app.db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class DatabaseHelper {
    public String assetName;
    public int version;
    public Context appContext;
    public SupportSQLiteOpenHelper dbConfig;

    public static String dbPath;

    public DatabaseHelper(Context context, String dbName, int version) {
        appContext = context.getApplicationContext();
        assetName = dbName;
        this.version = version;
        dbPath = appContext.getDatabasePath(dbName).getAbsolutePath();

        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(version) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };

        SupportSQLiteOpenHelper.Configuration builder = SupportSQLiteOpenHelper.Configuration.builder(context).name(this.assetName).callback(callback).noBackupDirectory(false).build();

        dbConfig = new FrameworkSQLiteOpenHelperFactory().create(builder);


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
