package com.seldefen.android.api.request;

public class AvatarInfo {
    /**
     * The avatar is stored as one string, and its format is not checked here.
     */
    public String avatar;
}
