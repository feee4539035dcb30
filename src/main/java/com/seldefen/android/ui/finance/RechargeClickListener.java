/*
 * Handles the recharge button. If no request chain is running, it claims requestState with 2,
 * checks the stored cusCode and starts RechargeStatusTask on a new thread.
 */
package com.seldefen.android.ui.finance;

import android.text.TextUtils;
import android.view.View;

import com.seldefen.android.R;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

class RechargeClickListener implements View.OnClickListener{

    final PersonalFragment fragment;

    RechargeClickListener(PersonalFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.requestState ==0){
            // Set before the cusCode check so a second tap is blocked at once. The empty-cusCode
            // branch below puts it back to 0, since no request follows.
            fragment.requestState =2;
            String phone = PrefsUtils.getString("cusCode","");
            if(TextUtils.isEmpty(phone)){
                ToastUtils.showResId(fragment.getActivity(),R.string.datazou);
                fragment.requestState =0;
            }else{
                final NicknameInfo requestInfo = new NicknameInfo();
                requestInfo.cusCode = phone;
                new Thread(new RechargeStatusTask(this,requestInfo)).start();
            }
        }
    }
}
