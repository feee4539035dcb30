/*
 * Background step of the recharge flow: it fetches the personal detail and branches on tpStatus,
 * then on the bank-card status. With tpStatus 1 and card status 1 it starts BindCardTask to load
 * the card list. With card status 0 it opens NBindActivity directly, resets requestState and
 * stores "1" under "zkp". tpStatus 0 stores "2" under "type_name" and shows the bind dialog.
 * Errors and null results go to the UI thread through ShowAccountErrorRunnable or
 * ShowRechargeNetErrorRunnable.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;

import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.ui.activity.BaseActivity;
import com.seldefen.android.ui.activity.NBindActivity;
import com.seldefen.android.util.PrefsUtils;

class RechargeStatusTask implements Runnable{
    final RechargeClickListener parent;
    final NicknameInfo request;

    RechargeStatusTask(RechargeClickListener parent, NicknameInfo request){
        this.parent = parent;
        this.request = request;
    }

    @Override
    public void run() {
        BaseActivity activity = (BaseActivity)parent.fragment.getActivity();
        PersonalDetailResult result = activity.apiClient.fetchPersonalDetail(request);
        if(result != null && result.success){
            // Both statuses are read up front, though the card status is only used when tpStatus
            // is 1.
            int bankstate = result.personalDetail.getBody().getCustInfo().getBankCardStatus();
            int status = result.personalDetail.getBody().getCustInfo().getTpStatus();
            if(status ==1){
                if(bankstate ==1 ){
                    //查询银行卡详情
                    String phone = PrefsUtils.getString("cusCode","");
                    PhoneInfo phoneInfo = new PhoneInfo();
                    phoneInfo.cusCode = phone;
                    // BindCardTask gets this task as its parent so it can reach the fragment
                    // through parent.parent.
                    new Thread(new BindCardTask(this,activity,phoneInfo)).start();
                }else if(bankstate == 0){
                    //-----------跳转到绑定银行页面
                    Intent intent = new Intent(parent.fragment.getActivity(), NBindActivity.class);
                    parent.fragment.startActivity(intent);
                    parent.fragment.requestState = 0;
                    PrefsUtils.putString("zkp","1");
                }
            }else if(status == 0){
                PrefsUtils.putString("type_name","2");
                parent.fragment.showBindDialog();
            }
        }else if(result != null && !result.success){
            parent.fragment.getActivity().runOnUiThread(new ShowAccountErrorRunnable(this,result));
        }else{
            parent.fragment.getActivity().runOnUiThread(new ShowRechargeNetErrorRunnable(this));
        }
    }
}
