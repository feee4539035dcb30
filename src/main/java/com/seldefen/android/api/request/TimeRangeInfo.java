package com.seldefen.android.api.request;

public class TimeRangeInfo {
    /**
     * The times are strings, and the order of start and end is not checked here.
     */
    public String startTime;
    public String endTime;
}
