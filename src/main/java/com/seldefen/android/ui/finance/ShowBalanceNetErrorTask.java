/*
 * Posted to the UI thread when BalanceCheckTask gets no overview result; shows the network-error
 * string and sets requestState back to 0 so withdraw can be retried.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class ShowBalanceNetErrorTask implements Runnable{
    final BalanceCheckTask parent;

    ShowBalanceNetErrorTask(BalanceCheckTask parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showResId(parent.parent.parent.fragment.getActivity(), R.string.neterror00);
        parent.parent.parent.fragment.requestState =0;
    }
}
