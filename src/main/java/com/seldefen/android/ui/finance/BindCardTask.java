/*
 * Background step of the recharge flow, which RechargeStatusTask starts once tpStatus and
 * bank-card status are both 1. It fetches the bank-card list and opens NBindActivity when the list
 * is empty. Otherwise it opens YBindActivity with the first card's name, number, icon URI and
 * quota amount. Both of these routes reset requestState to 0, so the recharge and withdraw buttons
 * accept clicks again, and store "1" under "zkp". An unsuccessful or null result is reported by
 * posting ShowErrorRunnable or ShowNetworkErrorRunnable to the UI thread.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;

import com.seldefen.android.api.request.MyBankResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.model.bean.MyBankBean;
import com.seldefen.android.ui.activity.BaseActivity;
import com.seldefen.android.ui.activity.NBindActivity;
import com.seldefen.android.ui.activity.YBindActivity;
import com.seldefen.android.util.PrefsUtils;

class BindCardTask implements Runnable{
    final RechargeStatusTask parent;
    final BaseActivity activity;
    final PhoneInfo request;

    BindCardTask(RechargeStatusTask parent, BaseActivity activity, PhoneInfo request){
        this.parent = parent;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        MyBankResult bankResult = activity.apiClient.fetchBankCards(request);
        if(bankResult != null && bankResult.success){
            // Checked before get(0) below, so the lookup never meets an empty list.
            if(bankResult.myBank.getBody().getBankCardList().size()==0){
                Intent intent = new Intent(parent.parent.fragment.getActivity(), NBindActivity.class);
                parent.parent.fragment.startActivity(intent);
                parent.parent.fragment.requestState = 0;
                PrefsUtils.putString("zkp","1");
            }else{
                //----------跳转到银行卡列表页面
                MyBankBean.BodyBean.BankCardListBean data = bankResult.myBank.getBody().getBankCardList().get(0);
                String name = data.getBankName();
                String BankNum = data.getCardNum();
                String uri = data.getBankIconUri();
                // Unlike the card-list screen reached from the menu, this route also passes the
                // card's quota amount, under "amount".
                String amount = data.getQuotaAmount();
                Intent intent = new Intent(parent.parent.fragment.getActivity(), YBindActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("num",BankNum);
                intent.putExtra("uri",uri);
                intent.putExtra("amount",amount);
                parent.parent.fragment.startActivity(intent);
                parent.parent.fragment.requestState = 0;
                PrefsUtils.putString("zkp","1");
            }
        }else if(bankResult != null && !bankResult.success) {
            // success false means the server answered with an error; a null result falls through
            // to the network-error branch.
            activity.runOnUiThread(new ShowErrorRunnable( this,bankResult) );
        }else{
            activity.runOnUiThread(new ShowNetworkErrorRunnable( this ) );
        }
    }
}
