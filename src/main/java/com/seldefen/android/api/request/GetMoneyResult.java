/*
 * Result holder pairing BaseResult's success flag with one GetMoneyBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.GetMoneyBean;

public class GetMoneyResult extends BaseResult {
    public GetMoneyBean getMoney;

}
