package com.seldefen.android.api.request;

public class TransferInfo {
    /**
     * Plain string ids for the source and target, plus a free-form remark.
     */
    public String sourceId;
    public String targetId;
    public String remark;
}
