/*
 * Result holder pairing BaseResult's success flag with one LendingRecordBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.LendingRecordBean;

/**
 * 放款记录
 */
public class LendingRecordResult extends BaseResult {
    public LendingRecordBean lendingRecord;

}
