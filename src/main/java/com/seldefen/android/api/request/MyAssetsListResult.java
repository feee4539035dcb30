/*
 * Result holder pairing BaseResult's success flag with one MyAssetsListBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.MyAssetsListBean;

public class MyAssetsListResult extends BaseResult {
    public MyAssetsListBean myAssetsList;
}
