package com.seldefen.android.api.request;

public class NicknameInfo {
    /**
     * A single nickname string, with no length or content check here.
     */
    public String nickname;
}
