package com.renvenia;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the process-wide instance for code that has no Context at hand.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is null until this runs, so a call to getAppContext before then throws
        // NullPointerException.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
