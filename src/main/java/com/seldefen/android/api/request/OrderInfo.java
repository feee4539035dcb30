package com.seldefen.android.api.request;

/**
 * Date, amount and state are strings, so nothing is parsed or validated.
 */
public class OrderInfo {
    public String orderNo;
    public String date;
    public String amount;
    public String state;
}
