/*
 * Posted by CatchMoneyStatusTask when the personal-detail result is null; shows the network-error
 * string and resets requestState to 0 so withdraw can be retried.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class ShowStatusNetErrorTask implements Runnable{
    final CatchMoneyStatusTask parent;

    ShowStatusNetErrorTask(CatchMoneyStatusTask parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showResId(parent.parent.fragment.getActivity(), R.string.neterror00);
        parent.parent.fragment.requestState =0;
    }
}
