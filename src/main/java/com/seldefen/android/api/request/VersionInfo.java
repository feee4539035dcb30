package com.seldefen.android.api.request;

public class VersionInfo {
    /**
     * prdType is a String, so comparisons are textual unless it is parsed first.
     */
    public String prdType;
}
