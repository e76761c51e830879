// Replaces DBFlow's FlowManager and its generated database holder: opens the app's database
// (db/Db) on Android's SQLite and creates PersonModel's table.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlalia.zizaihua.db.Db;
import com.evlalia.zizaihua.db.PersonModel_Adapter;

public class FlowManager {
    private static SQLiteDatabase database;

    /** Opens the database named by Db, creating its tables the first time. */
    public static void init(Context context) {
        database = new SQLiteOpenHelper(context, Db.NAME, null, Db.VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(new PersonModel_Adapter(new DatabaseHolder()).getCreationQuery());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** The database opened by init. */
    public static SQLiteDatabase getDatabase() {
        return database;
    }
}
