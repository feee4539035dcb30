package com.seldefen.android.api.request;

public class AvatarInfo {
    /**
     * The product code is stored as one string, and its format is not checked here.
     */
    public String prdCode;
}
