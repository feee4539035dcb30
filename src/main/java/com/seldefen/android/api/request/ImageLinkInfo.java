package com.seldefen.android.api.request;

public class ImageLinkInfo {
    /**
     * Both values are plain strings that start null, with no format check.
     */
    public String cusCode;
    public String amount;
}
