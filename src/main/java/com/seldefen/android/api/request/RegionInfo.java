package com.seldefen.android.api.request;

public class RegionInfo {
    public String province;
    public String city;
    public String area;
    public String street;
    /**
     * The zip is a string, so any leading zeros are kept.
     */
    public String zip;
}
