package com.seldefen.android.api.request;

public class MessageInfo {
    /**
     * A single customer code, which stays null until assigned.
     */
    public String cusCode;
}
