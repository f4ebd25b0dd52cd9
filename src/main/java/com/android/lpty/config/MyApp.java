/*
 * Keeps a static Application reference for app-wide Context access. It also initializes Hawk at
 * startup, before any Hawk.get or Hawk.put such as the token reads.
 */
package com.android.lpty.config;

import android.app.Application;
import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * 说明：Application
 */
public class MyApp extends Application {

    private static MyApp application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Hawk.init(this).build();
    }

    public static Context getApplication() {
        return application;
    }
}
