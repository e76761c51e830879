// Replaces DBFlow's FlowManager: opens the app's database on Android's SQLite and creates its
// tables the first time, from the creation queries that the app's generated adapters give.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FlowManager {
    private static SQLiteDatabase database;

    /** Opens the named database, running the creation queries when it is new. */
    public static void init(Context context, String name, int version, final String... creationQueries) {
        database = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String query : creationQueries) {
                    db.execSQL(query);
                }
            }

            // Nothing runs on a version change here, whereas DBFlow runs the app's migrations.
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
