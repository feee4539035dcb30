package com.seldefen.android.api.request;

public class SidInfo {
    /**
     * A single string of product types, which stays null until assigned.
     */
    public String prdTypes;
}
