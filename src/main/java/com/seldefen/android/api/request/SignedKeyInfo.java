package com.seldefen.android.api.request;

public class SignedKeyInfo {
    /**
     * The key, secret and sign are plain strings, and none is computed here.
     */
    public String key;
    public String secret;
    public String sign;
}
