package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.AccountDetailBean;

/**
 * 帐户详情
 */
public class AccountDetailResult extends BaseResult{
    public AccountDetailBean accountDetail;
    public String type;
    /**
     * The dates are strings, and the order of start and end is not validated here.
     */
    public String startDate;
    public String endDate;
}
