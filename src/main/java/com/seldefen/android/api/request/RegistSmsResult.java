/*
 * Result holder pairing BaseResult's success flag with one RegistSmsBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.RegistSmsBean;

public class RegistSmsResult extends BaseResult {
    public RegistSmsBean registSms;
}
