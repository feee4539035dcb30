package com.seldefen.android.common;

/**
 * Keys of the app's preferences that are shared between classes.
 */
public class PrefKeys {
    public static final String KEY_VERSION = "versionCode";
}
