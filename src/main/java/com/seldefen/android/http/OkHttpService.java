/*
 * Sends GET and POST requests through one shared OkHttp client and returns the reply body as text.
 * Both verbs go through call, which runs the request synchronously and turns any non-2xx status
 * into an IOException.
 */
package com.seldefen.android.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HttpService on OkHttp. POST bodies are the JSON built by ApiRequest.encodeBody. Called on worker
 * threads only.
 */
public class OkHttpService implements HttpService {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public String get(String url) throws IOException {
        return call(new Request.Builder().url(url.trim()).build());
    }

    @Override
    public String post(String url, String body) throws IOException {
        return call(new Request.Builder().url(url.trim()).post(RequestBody.create(JSON, body)).build());
    }

    private String call(Request request) throws IOException {
        // The try-with-resources closes the response, which hands its connection back to the
        // shared client, and string() reads the whole body before that close happens.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + request.url());
            }
            return response.body().string();
        }
    }
}
