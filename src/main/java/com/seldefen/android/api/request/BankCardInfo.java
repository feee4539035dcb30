package com.seldefen.android.api.request;

public class BankCardInfo {
    public String cusCode;
    /**
     * The status is a String, so any leading zeros are kept.
     */
    public String status;
    public String pageSize;
    public String pageIndex;
}
