package com.seldefen.android.api.request;

/**
 * All five fields are strings, so status has no numeric range here.
 */
public class IdNameTypeInfo {
    public String id;
    public String name;
    public String type;
    public String remark;
    public String status;
}
