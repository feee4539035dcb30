package com.seldefen.android.api.request;

public class UserIdentityInfo {
    /**
     * userName is a string, so mobiles compare textually, not numerically.
     */
    public String userName;
    public String newPassword;
    public String smsCode;
}
