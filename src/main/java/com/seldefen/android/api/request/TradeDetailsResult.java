/*
 * Result holder pairing BaseResult's success flag with one TradeDetailsBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.TradeDetailsBean;

/**
 * 交易明细
 */
public class TradeDetailsResult extends BaseResult {
    public TradeDetailsBean tradeDetails;
}
