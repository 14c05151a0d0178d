/*
 * Creates the shared OkHttpManage once, when the process starts and before any screen runs.
 */
package com;

import android.app.Application;

import com.common.OkHttpManage;

/**
 * The application: holds the one OkHttpManage that screens and adapters hand their calls to.
 */
public class MyApplication extends Application {

    public static OkHttpManage okHttpManage;

    @Override
    public void onCreate() {
        super.onCreate();
        // Screens read this static field, so it must be set before their first call.
        okHttpManage = new OkHttpManage();
    }
}
