package com.seldefen.android.api.request;

/**
 * trdNum, pageSize and cusCode are strings, so nothing is parsed or validated.
 */
public class OrderInfo {
    public String pageIndex;
    public String trdNum;
    public String pageSize;
    public String cusCode;
}
