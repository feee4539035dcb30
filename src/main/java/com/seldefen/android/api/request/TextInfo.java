package com.seldefen.android.api.request;

public class TextInfo {
    /**
     * A single text string, which stays null until assigned.
     */
    public String text;
}
