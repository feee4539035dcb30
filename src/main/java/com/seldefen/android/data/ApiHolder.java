/*
 * Abstract holder exposing public, mutable HttpService and Codec fields, unset by default.
 */
package com.seldefen.android.data;

import com.seldefen.android.codec.Codec;
import com.seldefen.android.http.HttpService;

public abstract class ApiHolder {
  public HttpService http;
  public Codec codec;
}
