package com.seldefen.android.api.request;

/**
 * Three independent strings, with no consistency check between cusCode, realName and idNum.
 */
public class CityInfo {
    public String realName;
    public String cusCode;
    public String idNum;
}
