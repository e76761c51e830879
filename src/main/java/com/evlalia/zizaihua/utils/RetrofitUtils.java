/*
 * Holds one shared Retrofit instance for the app, built lazily with Gson conversion and an RxJava
 * call adapter so API interfaces can return Observables.
 */
package com.evlalia.zizaihua.utils;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class RetrofitUtils<T> {
    /**
     * The app.base_url system property overrides the default, and it is read once when the class
     * loads.
     */
    public static final String BASE_URL = System.getProperty("app.base_url", "https://app.shopservice.example");
    private static Retrofit retrofit;

    public static Retrofit getInstance() {

        if (retrofit == null) {
            synchronized (RetrofitUtils.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;


    }

}
