package com.seldefen.android.api.request;

public class PhoneInfo {
    /**
     * The phone is kept as a string, so leading zeros and plus signs are kept.
     */
    public String phone;
}
