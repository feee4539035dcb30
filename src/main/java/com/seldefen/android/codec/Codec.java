package com.seldefen.android.codec;

/**
 * Turns request parameters into the text sent to the server and the server's reply back into beans.
 */
public interface Codec {
    String encode(Object value);

    <T> T decode(String text, Class<T> type);
}
