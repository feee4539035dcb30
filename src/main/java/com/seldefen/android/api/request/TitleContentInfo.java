package com.seldefen.android.api.request;

/**
 * The trade type is kept as a string, so no format is enforced here.
 */
public class TitleContentInfo {
    public String pageIndex;
    public String pageSize;
    public String cusCode;
    public String tradeType;
}
