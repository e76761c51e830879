package com.evlalia.zizaihua;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * The application: sets up the storage that the screens use before any of them starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }
}
