package com.seldefen.android.api.request;

/**
 * Holds a single token string, which stays null until assigned.
 */
public class ResultToken {
    public String token;
}
