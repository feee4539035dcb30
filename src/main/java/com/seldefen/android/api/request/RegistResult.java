/*
 * Result holder pairing BaseResult's success flag with one RegistBean named regist.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.RegistBean;

public class RegistResult  extends BaseResult{
    public RegistBean regist;

}
