package com.seldefen.android.common;

import android.app.Application;
import android.content.Context;

import com.seldefen.android.R;

/**
 * The application: holds the app context and the server addresses read from the resources.
 */
public class MyApplication extends Application {
    public static Context appContext;
    /** Root of the JSON API, without a trailing slash. */
    public static String resourcePath;
    /** Root of the web pages under /views, without a trailing slash. */
    public static String baseUrl;
    /** Whether the gesture lock was passed in this session. */
    public static boolean enabled;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        resourcePath = getString(R.string.resource_path);
        baseUrl = getString(R.string.base_url);
    }
}
