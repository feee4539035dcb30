package com.seldefen.android.api.request;

public class ContactProfileInfo {
    public String amount;
    public String remainingAmount;
    public String balance;
    public String minAmount;
    public String maxAmount;
    /**
     * prdType is an int and defaults to 0 when it is never set.
     */
    public int prdType;
}
