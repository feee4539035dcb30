package com.seldefen.android.request;

import com.seldefen.android.request.api.RequestHeader;
import com.seldefen.android.codec.Codec;

import java.util.HashMap;

/**
 * 请求基类，持有请求头与参数
 */
public abstract class BaseRequest<T> {
    public HashMap<String, String> params;
    public RequestHeader callback;

    public BaseRequest(RequestHeader callback) {
        // Starts with a fresh empty map, so params is never null after this constructor.
        this(callback, new HashMap<String, String>());
    }

    public BaseRequest(RequestHeader callback, HashMap<String, String> params) {
        this.callback = callback;
        // Stores the given map without copying it, so later edits by the caller show up here.
        this.params = params;
    }

    public RequestHeader getCallback() {
        return callback;
    }

    public void setCallback(RequestHeader callback) {
        this.callback = callback;
    }

    public HashMap<String, String> getParams() {
        return this.params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public abstract String encodeBody(Codec codec);

    public abstract <T> T execute(Codec codec, Class<T> resultClass, String resultString);
}
