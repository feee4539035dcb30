package com.seldefen.android.api.request;

public class TextInfo {
    /**
     * A single news id, which stays null until assigned.
     */
    public String newsId;
}
