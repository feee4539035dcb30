package com.seldefen.android.api.request;

public class TransferInfo {
    /**
     * The customer code and the current and new passwords, as plain strings.
     */
    public String cusCode;
    public String password;
    public String newPassword;
}
