/*
 * Result holder pairing BaseResult's success flag with one MyAssetsDetailBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.MyAssetsDetailBean;

public class MyAssetsDetailResult extends BaseResult {
    public MyAssetsDetailBean myAssetsDetail;
}
