package com.seldefen.android.api.request;

public class DeviceCodeInfo {
    /**
     * The trade code and type are both plain strings that start null.
     */
    public String tradeCode;
    public String tradeType;
}
