/*
 * Handles the withdraw button. When no other request chain is running, it marks requestState as 1
 * and starts CatchMoneyStatusTask on a new thread with the stored cusCode.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.util.PrefsUtils;

class CatchMoneyClickListener implements View.OnClickListener{

    final PersonalFragment fragment;

    CatchMoneyClickListener(PersonalFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // requestState works as a busy flag shared with the recharge button. Clicks while it is
        // non-zero are ignored, so a double tap starts only one request chain.
        if(fragment.requestState ==0){//----------0：初始状态可以进行请求------
            fragment.requestState =1;
            String phone = PrefsUtils.getString("cusCode", "");
            //请求服务器查询托管状态
            final NicknameInfo requestInfo = new NicknameInfo();
            requestInfo.cusCode = phone;
            new Thread(new CatchMoneyStatusTask(this,requestInfo,phone)).start();

        }
    }
}
