package com.seldefen.android.api.request;

public class SidInfo {
    /**
     * A single sid string, which stays null until assigned.
     */
    public String sid;
}
