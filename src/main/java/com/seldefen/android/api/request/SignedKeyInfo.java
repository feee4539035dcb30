package com.seldefen.android.api.request;

public class SignedKeyInfo {
    /**
     * The news type and page values are plain strings, and none is computed here.
     */
    public String newsType;
    public String pageIndex;
    public String pageSize;
}
