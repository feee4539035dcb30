/*
 * The boxed Integer fields default to null rather than 0, unlike plain ints.
 */
package com.seldefen.android.api.request;

public class StatusTypeInfo {
    public Integer pageSize;
    public Integer status;
    public String cusCode;
    public Integer pageIndex;
}
