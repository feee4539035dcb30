/*
 * Result holder pairing BaseResult's success flag with one CatchPwdBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.CatchPwdBean;

public class CatchPwdResult extends BaseResult {
    public CatchPwdBean catchPwd;
}
