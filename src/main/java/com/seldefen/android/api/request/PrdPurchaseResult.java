/*
 * Result holder pairing BaseResult's success flag with one PrdPurchaseBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.PrdPurchaseBean;

public class PrdPurchaseResult extends BaseResult {
    public PrdPurchaseBean prdPurchase;

}
