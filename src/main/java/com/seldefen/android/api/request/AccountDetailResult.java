package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.AccountDetailBean;

/**
 * 帐户详情
 */
public class AccountDetailResult extends BaseResult{
    public AccountDetailBean accountDetail;
    public String benefitAmount;
    /**
     * The amounts are formatted text: two decimals, comma grouping and a trailing 元.
     */
    public String investmentAmount;
    public String benefitAmountExp;
}
