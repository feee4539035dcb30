package com.seldefen.android.api.request;

public class ContactProfileInfo {
    public String name;
    public String mobile;
    public String email;
    public String address;
    public String remark;
    /**
     * level is an int and defaults to 0 when it is never set.
     */
    public int level;
}
