/*
 * Posted by CatchMoneyStatusTask when the personal-detail request returns success false. It toasts
 * the server's error message and resets requestState to 0 so the withdraw button accepts clicks
 * again.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.util.ToastUtils;

class ShowStatusErrorTask implements Runnable{
    final CatchMoneyStatusTask parent;
    final PersonalDetailResult response;

    ShowStatusErrorTask(CatchMoneyStatusTask parent, PersonalDetailResult response){
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.parent.fragment.getActivity(),response.personalDetail.getHead().getErrorMessage());
        parent.parent.fragment.requestState =0;
    }
}
