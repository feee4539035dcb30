package com.seldefen.android.api.request;

public class PasswordChangeInfo {
    /**
     * Holds the old and new password strings side by side.
     */
    public String oldPassword;
    public String newPassword;
}
