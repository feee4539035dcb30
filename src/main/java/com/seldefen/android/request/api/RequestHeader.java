package com.seldefen.android.request.api;

/**
 * Header of a request; BaseRequest keeps it as its callback.
 */
public class RequestHeader {
}
