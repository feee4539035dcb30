/*
 * Result holder pairing BaseResult's success flag with one AdDetailsBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.AdDetailsBean;

/**
 * 广告详情
 */
public class AdDetailsResult extends  BaseResult{
    public AdDetailsBean adDetails;
}
