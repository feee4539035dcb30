package com.seldefen.android.api.request;

public class HintInfo {
    /**
     * A single customer code, which stays null until assigned.
     */
    public String cusCode;
}
