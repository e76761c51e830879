/*
 * Initialises three libraries in onCreate, which runs before any activity. Code that reads Hawk,
 * queries the database or opens the picker relies on this having happened.
 */
package com.evlalia.zizaihua;

import android.app.Application;

import com.evlalia.zizaihua.db.Db;
import com.evlalia.zizaihua.db.PersonModel_Adapter;
import com.orhanobut.hawk.Hawk;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * The application: sets up the storage, the database and the photo picker that the screens use
 * before any of them starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        // The database is opened with Db's name and version, and the creation query comes from
        // PersonModel_Adapter.
        FlowManager.init(this, Db.NAME, Db.VERSION,
                new PersonModel_Adapter(new DatabaseHolder()).getCreationQuery());
        GalleryFinal.init(this);
    }
}
