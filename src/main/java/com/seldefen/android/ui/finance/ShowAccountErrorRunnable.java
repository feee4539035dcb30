/*
 * UI-thread step that toasts the error message of an unsuccessful personal-detail response. It
 * then sets requestState back to 0 on the fragment reached through owner.parent.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.util.ToastUtils;

class ShowAccountErrorRunnable implements Runnable {
    final RechargeStatusTask owner;
    final PersonalDetailResult response;

    ShowAccountErrorRunnable(RechargeStatusTask task, PersonalDetailResult personalDetailResult) {
        owner = task;
        response = personalDetailResult;
    }

    @Override
    public void run() {
        ToastUtils.showText(owner.parent.fragment.getActivity(), response.personalDetail.getHead().getErrorMessage());
        owner.parent.fragment.requestState = 0;
    }
}
