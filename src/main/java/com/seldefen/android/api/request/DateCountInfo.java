package com.seldefen.android.api.request;

/**
 * The date parts are separate ints that default to 0, with no range checks.
 */
public class DateCountInfo {
    public int year;
    public int month;
    public int day;
    public int count;
}
