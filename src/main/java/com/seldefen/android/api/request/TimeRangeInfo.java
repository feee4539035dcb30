package com.seldefen.android.api.request;

public class TimeRangeInfo {
    /**
     * The customer code and amount are strings, and neither is checked here.
     */
    public String cusCode;
    public String amount;
}
