package com.seldefen.android.api.request;

/**
 * The type and page values are separate ints that default to 0, with no range checks.
 */
public class DateCountInfo {
    public int prdType;
    public int month;
    public int pageIndex;
    public int pageSize;
}
