/*
 * Result holder pairing BaseResult's success flag with one AdBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.AdBean;

/**
 * 广告数据
 */
public class AdResult extends BaseResult {
    public AdBean ad;
}
