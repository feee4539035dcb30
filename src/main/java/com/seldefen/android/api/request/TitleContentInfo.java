package com.seldefen.android.api.request;

/**
 * Time is kept as a string, so no date format is enforced here.
 */
public class TitleContentInfo {
    public String title;
    public String content;
    public String url;
    public String time;
}
