/*
 * Result holder pairing BaseResult's success flag with one LoginBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.LoginBean;

public class LoginResult extends BaseResult {
   public LoginBean login;
}
