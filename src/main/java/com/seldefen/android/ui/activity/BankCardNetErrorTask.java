/*
 * Posted by BankCardLoadTask when the card fetch returned null; it shows a fixed string resource
 * instead of a server message.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

/**
 * 银行卡请求失败
 */
class BankCardNetErrorTask implements Runnable {

    final BankCardLoadTask parent;

    BankCardNetErrorTask(BankCardLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showResId(parent.activity, R.string.wlcwl);
    }

}
