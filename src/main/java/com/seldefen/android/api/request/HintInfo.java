package com.seldefen.android.api.request;

public class HintInfo {
    /**
     * A single hint string, which stays null until assigned.
     */
    public String hint;
}
