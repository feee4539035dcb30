/*
 * Result holder pairing BaseResult's success flag with one RegistBean named registConfirm.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.RegistBean;

public class RegistConfirmResult  extends BaseResult{
    public RegistBean registConfirm;
}
