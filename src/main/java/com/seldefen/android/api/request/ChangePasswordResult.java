package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.ChangePasswordBean;

public class ChangePasswordResult extends BaseResult {
    public ChangePasswordBean changePassword;
    /**
     * message and saved sit beside the bean. saved defaults to false.
     */
    public String message;
    public boolean saved;
}
