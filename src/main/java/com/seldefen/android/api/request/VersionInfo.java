package com.seldefen.android.api.request;

public class VersionInfo {
    /**
     * versionCode is a String, so comparisons are textual unless it is parsed first.
     */
    public String versionCode;
}
