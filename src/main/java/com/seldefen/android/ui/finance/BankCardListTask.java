/*
 * Background step of the bank-card menu item, which TpStatusCheckTask starts once tpStatus and
 * bank-card status are both 1. It fetches the card list and opens BankCardsNoActivity for an empty
 * list, or MyBankCardsActivity with the first card's name, number and icon URI as extras. Both
 * screen routes store "1" under "zkp". Failures post a toast to the UI thread through
 * ShowBankErrorToast or ShowBankNetErrorToast.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;

import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.model.bean.MyBankBean;
import com.seldefen.android.ui.activity.BankCardsNoActivity;
import com.seldefen.android.ui.activity.BaseActivity;
import com.seldefen.android.ui.activity.MyBankCardsActivity;
import com.seldefen.android.util.PrefsUtils;

class BankCardListTask implements Runnable{
    final TpStatusCheckTask parent;
    final BaseActivity activity;
    final PhoneInfo request;

    BankCardListTask(TpStatusCheckTask parent, BaseActivity activity, PhoneInfo request){
        this.parent = parent;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        MyBankResult myBankResult = activity.apiClient.fetchBankCards(request);
        if(myBankResult != null && myBankResult.success){
            // The empty case is checked before get(0) below, so that lookup never runs on an empty
            // list.
            if(myBankResult.myBank.getBody().getBankCardList().size()==0){
                Intent intent = new Intent(parent.parent.fragment.getActivity(), BankCardsNoActivity.class);
                parent.parent.fragment.startActivity(intent);
                PrefsUtils.putString("zkp","1");
            }else{

                // Only the first card in the list is passed on; any further cards are not sent to
                // the next screen.
                MyBankBean.BodyBean.BankCardListBean data = myBankResult.myBank.getBody().getBankCardList().get(0);
                String name = data.getBankName();
                String BankNum = data.getCardNum();
                String uri = data.getBankIconUri();
                Intent intent = new Intent(parent.parent.fragment.getActivity(), MyBankCardsActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("num",BankNum);
                intent.putExtra("uri",uri);
                parent.parent.fragment.startActivity(intent);
                PrefsUtils.putString("zkp","1");
            }
        }else if(myBankResult != null && !myBankResult.success){
            // This task runs on a worker thread and a toast must be shown on the UI thread, so the
            // error display is posted through runOnUiThread.
            activity.runOnUiThread(new ShowBankErrorToast(this,myBankResult));
        }else{
            activity.runOnUiThread(new ShowBankNetErrorToast(this));
        }
    }
}
