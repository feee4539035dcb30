package com.seldefen.android.api.request;

/**
 * All four fields are strings and start null until assigned.
 */
public class NamedValueItem {
    public String name;
    public String value;
    public String hint;
    public String unit;
}
