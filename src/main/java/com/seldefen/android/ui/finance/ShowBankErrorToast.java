/*
 * Posted to the UI thread by BankCardListTask for an unsuccessful card-list result. It shows the
 * server's error message in a short toast, reaching the fragment through the task's parent chain.
 */
package com.seldefen.android.ui.finance;

import android.widget.Toast;

import com.seldefen.android.api.request.MyBankResult;

class ShowBankErrorToast implements Runnable{
    final BankCardListTask parent;
    final MyBankResult response;

    ShowBankErrorToast(BankCardListTask parent,MyBankResult response){
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        Toast.makeText(parent.parent.parent.fragment.getActivity(), response.myBank.getHead().getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
