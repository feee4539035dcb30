/*
 * Stand-in for the GestureLock library (com.syd.oden.gesturelock), written for this project's
 * build from the app's own calls. It has only the members the app uses.
 */
package com.syd.oden.gesturelock.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored pattern of one lock, in SharedPreferences; nameTableId picks the lock (the view uses
 * -1). The text "null" means no pattern.
 */
public class GesturePreference {
    static final String NO_PASSWORD = "null";
    private static final String KEY_PASSWORD = "password";

    private final SharedPreferences preferences;

    public GesturePreference(Context context, int nameTableId) {
        preferences = context.getSharedPreferences("gesturelock" + nameTableId, Context.MODE_PRIVATE);
    }

    public void WriteStringPreference(String value) {
        preferences.edit().putString(KEY_PASSWORD, value).apply();
    }

    public String ReadStringPreference() {
        return preferences.getString(KEY_PASSWORD, NO_PASSWORD);
    }
}
