/*
 * Result holder pairing BaseResult's success flag with one IdentifyBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.IdentifyBean;

public class IdentifyResult  extends BaseResult{
    public IdentifyBean identify;

}
