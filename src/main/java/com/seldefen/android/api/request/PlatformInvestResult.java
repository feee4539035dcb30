/*
 * Result holder pairing BaseResult's success flag with one PlatformInvestBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.PlatformInvestBean;

/**
 * 平台投资项目
 */
public class PlatformInvestResult extends BaseResult {
    public PlatformInvestBean platformInvest;
}
