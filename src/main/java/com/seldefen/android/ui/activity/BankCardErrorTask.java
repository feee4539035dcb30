/*
 * Posted to the UI thread by BankCardLoadTask when a card response came back unsuccessful; it
 * toasts the error message from the response head.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.util.ToastUtils;

/**
 * 银行卡错误
 */
class BankCardErrorTask implements Runnable {

    final BankCardLoadTask parent;
    final MyBankResult response;

    BankCardErrorTask(BankCardLoadTask parent, MyBankResult response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.activity, response.myBank.getHead().getErrorMessage());
    }

}
