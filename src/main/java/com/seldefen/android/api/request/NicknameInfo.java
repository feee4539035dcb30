package com.seldefen.android.api.request;

public class NicknameInfo {
    /**
     * A single customer code, with no length or content check here.
     */
    public String cusCode;
}
