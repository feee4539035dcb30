package com.seldefen.android.api.request;

/**
 * All five fields are strings, so bonusAmount has no numeric range here.
 */
public class IdNameTypeInfo {
    public String cusCode;
    public String prdCode;
    public String amount;
    public String couponNum;
    public String bonusAmount;
}
