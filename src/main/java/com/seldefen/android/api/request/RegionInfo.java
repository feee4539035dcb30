package com.seldefen.android.api.request;

public class RegionInfo {
    public String cusCode;
    public String cpnProps;
    public String prdCode;
    public String pageIndex;
    /**
     * The page size is a string, so any leading zeros are kept.
     */
    public String pageSize;
}
