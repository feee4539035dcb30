package com.seldefen.android.codec;

import com.google.gson.Gson;

/**
 * Codec on Gson: requests are written as JSON and replies read from JSON.
 */
public class GsonCodec<E> implements Codec {
    private final Gson gson = new Gson();

    @Override
    public String encode(Object value) {
        return gson.toJson(value);
    }

    @Override
    public <T> T decode(String text, Class<T> type) {
        return gson.fromJson(text, type);
    }
}
