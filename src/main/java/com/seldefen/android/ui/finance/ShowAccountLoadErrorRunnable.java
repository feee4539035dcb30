/*
 * UI-thread step posted by LoadAccountRunnable when the personal-center response is unsuccessful;
 * it toasts the server's error message on the activity held by that runnable.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.PersonalCenterResult;
import com.seldefen.android.util.ToastUtils;

class ShowAccountLoadErrorRunnable implements Runnable {
    final LoadAccountRunnable owner;
    final PersonalCenterResult response;

    ShowAccountLoadErrorRunnable(LoadAccountRunnable loadAccountRunnable, PersonalCenterResult personalCenterResult) {
        owner = loadAccountRunnable;
        response = personalCenterResult;
    }

    @Override
    public void run() {
        ToastUtils.showText(owner.activity, response.personalCenter.getHead().getErrorMessage());
    }
}
