package com.seldefen.android.api.request;

public class BankCardInfo {
    public String bankName;
    /**
     * The card number is a String, so any leading zeros are kept.
     */
    public String cardNo;
    public String branch;
    public String holder;
}
