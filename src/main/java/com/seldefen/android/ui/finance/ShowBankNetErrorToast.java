/*
 * Posted to the UI thread by BankCardListTask when no card-list result came back; shows the
 * network-error string resource as a short toast.
 */
package com.seldefen.android.ui.finance;

import android.widget.Toast;

import com.seldefen.android.R;

class ShowBankNetErrorToast implements Runnable{
    final BankCardListTask parent;

    ShowBankNetErrorToast(BankCardListTask parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.parent.parent.fragment.getActivity(), R.string.wlcwl, Toast.LENGTH_SHORT).show();
    }
}
