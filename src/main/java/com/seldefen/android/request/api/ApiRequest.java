/*
 * Wraps one API call. addParam fills the params map inherited from BaseRequest, encodeBody hands
 * the whole map to the Codec, and execute decodes the reply string into the requested class.
 * Parameters must be added before encodeBody runs to appear in the body.
 */
package com.seldefen.android.request.api;

import com.seldefen.android.codec.Codec;
import com.seldefen.android.request.BaseRequest;

/**
 * One API call: collects the form parameters, encodes them as the body and decodes the reply.
 */
public class ApiRequest extends BaseRequest<Object> {

    public ApiRequest(RequestHeader header) {
        super(header);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String encodeBody(Codec codec) {
        return codec.encode(params);
    }

    @Override
    public <T> T execute(Codec codec, Class<T> resultClass, String resultString) {
        // Uses only the codec and the reply string; the params and header of this request play no
        // part in decoding.
        return codec.decode(resultString, resultClass);
    }

    public static class Builder {
        public ApiRequest build() {
            // Each build makes a new request with a fresh, empty RequestHeader, so two built
            // requests never share params.
            return new ApiRequest(new RequestHeader());
        }
    }
}
