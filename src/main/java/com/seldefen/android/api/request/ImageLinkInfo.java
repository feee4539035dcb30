package com.seldefen.android.api.request;

public class ImageLinkInfo {
    /**
     * Both URLs are plain strings that start null, with no format check.
     */
    public String imageUrl;
    public String linkUrl;
}
