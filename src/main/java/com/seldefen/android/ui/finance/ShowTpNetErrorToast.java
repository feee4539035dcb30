/*
 * Posted by TpStatusCheckTask when no personal-detail result came back; shows the network-error
 * string and re-enables the menu grid so the item can be tapped again.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class ShowTpNetErrorToast implements Runnable{
    final TpStatusCheckTask parent;

    ShowTpNetErrorToast(TpStatusCheckTask parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showResId(parent.parent.fragment.getActivity(), R.string.wlyc4);
        parent.parent.fragment.gridView.setEnabled(true);
    }
}
