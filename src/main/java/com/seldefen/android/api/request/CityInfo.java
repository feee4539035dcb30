package com.seldefen.android.api.request;

/**
 * Three independent strings, with no consistency check between province, city and district.
 */
public class CityInfo {
    public String province;
    public String city;
    public String district;
}
