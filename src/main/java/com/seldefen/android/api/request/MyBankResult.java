/*
 * Result holder pairing BaseResult's success flag with one MyBankBean.
 */
package com.seldefen.android.api.request;

import com.seldefen.android.model.bean.MyBankBean;

public class MyBankResult extends BaseResult {
    public MyBankBean myBank;
}
