package com.seldefen.android.api.request;

public class PhoneInfo {
    /**
     * The customer code is kept as a string, so leading zeros are kept.
     */
    public String cusCode;
}
