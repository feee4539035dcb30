package com.seldefen.android.api.request;

public class MessageInfo {
    /**
     * A single message string, which stays null until assigned.
     */
    public String message;
}
