/*
 * Result holder pairing BaseResult's success flag with one AddMoneyBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.AddMoneyBean;

public class AddMoneyResult extends BaseResult {
    public AddMoneyBean addMoney;
}
