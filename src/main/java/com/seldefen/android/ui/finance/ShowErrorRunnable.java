/*
 * UI-thread step that toasts the error message of an unsuccessful bank response. It then sets
 * requestState back to 0 on the fragment reached through owner.parent.parent.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.util.ToastUtils;

class ShowErrorRunnable implements Runnable {
    final BindCardTask owner;
    final MyBankResult response;

    ShowErrorRunnable(BindCardTask task, MyBankResult myBankResult) {
        owner = task;
        response = myBankResult;
    }

    @Override
    public void run() {
        ToastUtils.showText(owner.parent.parent.fragment.getActivity(), response.myBank.getHead().getErrorMessage());
        owner.parent.parent.fragment.requestState = 0;
    }
}
