package com.seldefen.android.api.request;

/**
 * Holds a single customer code, which stays null until assigned.
 */
public class ResultToken {
    public String cusCode;
}
