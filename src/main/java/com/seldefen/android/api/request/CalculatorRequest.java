package com.seldefen.android.api.request;

/**
 * Calculator input, all as text: rate is an annual percent, term is in days and repayType is the
 * repayment code "1".."5". The three limits are checked by the product-detail calculator only;
 * pageIndex and pageSize are filled by ProductServiceImpl.
 */
public class CalculatorRequest {
    public String amount;
    public String rate;
    public String term;
    public String repayType;
    public String minAmount;
    public String maxAmount;
    public String remainingAmount;
    public String pageIndex;
    public String pageSize;
}
