/*
 * Paging ints default to 0, and the customer and product codes start null.
 */
package com.seldefen.android.api.request;

public class PagedSearchParams {
    public String cusCode;
    public int pageIndex;
    public int pageSize;
    public String prdCode;
}
