/*
 * Sets up the app-wide Application object: it publishes itself through a static reference and
 * opens the "news-db" database once, in onCreate. Every other class reaches storage through
 * getInstance().getDaoSession().
 */
package com.valnerix.lcb.fourfour.app;

import android.app.Application;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;

/**
 * Application: holds the greenDAO session and the app token sent as the "type" field.
 */
public class MyApp extends Application {

    private static final String APP_TOKEN = "fourfour";
    private static MyApp instance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the session is built. getInstance returns null until the framework has
        // run this onCreate.
        instance = this;
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes,
        // so stored collections and history do not survive such an upgrade.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "news-db").getWritableDb()).newSession();
    }

    public static MyApp getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static String getAppToken() {
        return APP_TOKEN;
    }
}
