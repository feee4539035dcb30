package com.seldefen.android.api.request;

public class UserIdentityInfo {
    /**
     * userId is a string, so ids compare textually, not numerically.
     */
    public String userId;
    public String nickName;
    public String userName;
}
