/*
 * Background step for the bank-card menu item: it fetches the personal detail and branches on
 * tpStatus, then on the bank-card status. With both at 1 it starts BankCardListTask on another
 * thread. A card status of 0 opens BankCardsNoActivity, and tpStatus 0 shows the bind dialog.
 * Unlike the recharge and withdraw tasks it never reads or writes requestState. Errors are
 * reported through ShowTpErrorToast or ShowTpNetErrorToast, which re-enable the grid.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;

import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.ui.activity.BankCardsNoActivity;
import com.seldefen.android.ui.activity.BaseActivity;

class TpStatusCheckTask implements Runnable{
    final MenuItemClickListener parent;
    final NicknameInfo request;
    /**
     * The stored cusCode, reused for the card-list request so preferences are not read again.
     */
    final String cusCode;

    TpStatusCheckTask(MenuItemClickListener parent, NicknameInfo request, String cusCode){
        this.parent = parent;
        this.request = request;
        this.cusCode = cusCode;
    }
    
    @Override
    public void run() {
        BaseActivity activity = (BaseActivity)parent.fragment.getActivity();
        final PersonalDetailResult response = activity.apiClient.fetchPersonalDetail(request);
        if(response != null && response.success){
            int status = response.personalDetail.getBody().getCustInfo().getTpStatus();
            if(status == 1){
                int bankCardStatus = response.personalDetail.getBody().getCustInfo().getBankCardStatus();
                if(bankCardStatus ==1 ){
                    //跳转到银行列表
                    PhoneInfo phoneInfo = new PhoneInfo();
                    phoneInfo.cusCode = cusCode;
                    new Thread(new BankCardListTask(this,activity,phoneInfo)).start();

                }else if(bankCardStatus == 0){
                    Intent intent = new Intent(parent.fragment.getActivity(), BankCardsNoActivity.class);
                    parent.fragment.startActivity(intent);
                }
            }else if(status == 0){
                // Unlike the recharge and withdraw flows, no "type_name" value is written before
                // the dialog is shown here.
                parent.fragment.showBindDialog();
            }
        }else if(response != null && !response.success){
            parent.fragment.getActivity().runOnUiThread(new ShowTpErrorToast(this,response));
        }else{
            parent.fragment.getActivity().runOnUiThread(new ShowTpNetErrorToast(this));
        }
    }
}
