/*
 * Two paging values, index and size, both kept as strings.
 */
package com.seldefen.android.api.request;

public class KeyValuePair {
    public String pageIndex;
    public String pageSize;
}
