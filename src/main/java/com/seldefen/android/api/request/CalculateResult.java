/*
 * Calculator result: a message, a validity flag, display texts for total, interest and period, and
 * the bean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.CalculateResultBean;

/**
 * 计算器
 */
public class CalculateResult extends BaseResult {

    public String message;
    public CharSequence totalText;
    public CharSequence interestText;
    public CharSequence periodText;
    public CalculateResultBean calculateResult;
    public boolean valid;
}
