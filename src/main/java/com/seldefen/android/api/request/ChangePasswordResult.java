package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.ChangePasswordBean;

public class ChangePasswordResult extends BaseResult {
    public ChangePasswordBean changePassword;
    /**
     * message and valid sit beside the bean. valid defaults to false.
     */
    public String message;
    public boolean valid;
}
