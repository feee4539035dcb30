/*
 * Abstract request base holding a RequestHeader and a map of string parameters. Subclasses supply
 * encodeBody, which turns the request into a body string through a Codec, and execute, which uses
 * a Codec to turn a response string into an instance of the given class.
 */
package com.seldefen.android.request;

import com.seldefen.android.request.api.RequestHeader;
import com.seldefen.android.codec.Codec;

import java.util.HashMap;

/**
 * 请求基类，持有请求头与参数
 */
public abstract class BaseRequest<T> {
    public HashMap<String, String> params;
    public RequestHeader header;

    public BaseRequest(RequestHeader header) {
        // Gives each header-only request its own new, empty map to fill.
        this(header, new HashMap<String, String>());
    }

    public BaseRequest(RequestHeader header, HashMap<String, String> params) {
        this.header = header;
        // Stores the caller's map itself rather than a copy, so later changes on either side are
        // shared.
        this.params = params;
    }

    public RequestHeader getHeader() {
        return header;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public HashMap<String, String> getParams() {
        // Returns the live map, so callers can add entries in place.
        return this.params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public abstract String encodeBody(Codec codec);

    public abstract <T> T execute(Codec codec, Class<T> resultClass, String resultString);
}
