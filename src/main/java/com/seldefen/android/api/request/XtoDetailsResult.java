/*
 * Result holder pairing BaseResult's success flag with one XtodetailsBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.XtodetailsBean;

public class XtoDetailsResult extends BaseResult {
    public XtodetailsBean xtoDetails;
}
