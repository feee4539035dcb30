/*
 * Result holder pairing BaseResult's success flag with one HomeToDetailsBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.HomeToDetailsBean;

public class HomeToDetailsResult extends BaseResult {
    public HomeToDetailsBean homeToDetails;
}
