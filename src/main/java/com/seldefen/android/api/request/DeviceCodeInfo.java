package com.seldefen.android.api.request;

public class DeviceCodeInfo {
    /**
     * The device id and code are both plain strings that start null.
     */
    public String deviceId;
    public String code;
}
