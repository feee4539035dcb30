package com.seldefen.android.api.request;

public class IdCardInfo {
    public String smsCode;
    /**
     * The password is a string beside userName, and neither format is checked here.
     */
    public String password;
    public String userName;
}
