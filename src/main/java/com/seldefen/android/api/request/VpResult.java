/*
 * Result holder pairing BaseResult's success flag with one VPBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.VPBean;

public class VpResult extends BaseResult {
    public VPBean vp;
}
