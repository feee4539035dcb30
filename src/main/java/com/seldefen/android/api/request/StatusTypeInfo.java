package com.seldefen.android.api.request;

public class StatusTypeInfo {
    /**
     * These are boxed Integers, so they can be null, and unboxing null throws.
     */
    public Integer status;
    public Integer type;
    public String name;
    public Integer count;
}
