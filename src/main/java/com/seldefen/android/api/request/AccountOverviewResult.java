/*
 * Result holder pairing BaseResult's success flag with one AccountOverviewBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.AccountOverviewBean;

/**
 * 帐户总览
 */
public class AccountOverviewResult extends BaseResult {
    public AccountOverviewBean accountOverview;
}
