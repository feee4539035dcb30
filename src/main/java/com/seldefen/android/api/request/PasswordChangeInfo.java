package com.seldefen.android.api.request;

public class PasswordChangeInfo {
    /**
     * Holds the mobile and the SMS type side by side.
     */
    public String mobile;
    public String smsType;
}
