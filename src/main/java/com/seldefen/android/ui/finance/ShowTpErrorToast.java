/*
 * Posted by TpStatusCheckTask when the personal-detail request returns success false. It toasts
 * the error message and re-enables the menu grid that MenuItemClickListener disabled.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.util.ToastUtils;

class ShowTpErrorToast implements Runnable{
    final TpStatusCheckTask parent;
    final PersonalDetailResult response;

    ShowTpErrorToast(TpStatusCheckTask parent, PersonalDetailResult response){
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.parent.fragment.getActivity(), response.personalDetail.getHead().getErrorMessage());
        parent.parent.fragment.gridView.setEnabled(true);
    }
}
