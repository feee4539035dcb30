package com.seldefen.android.request.api;

/**
 * Header of a request, kept by BaseRequest.
 */
public class RequestHeader {
}
