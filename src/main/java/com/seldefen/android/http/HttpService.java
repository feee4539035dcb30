package com.seldefen.android.http;

/**
 * Transport of the API: returns the reply body as text.
 */
public interface HttpService {
    String get(String url) throws Exception;

    String post(String url, String body) throws Exception;
}
