/*
 * Back handler for the withdraw web page. It first sets isBackPressed to 1, which stops
 * WithdrawJsHandler from navigating. A withdrawStatus of 0 just finishes the activity. A status of
 * 1 or 2, set by WithdrawWebViewClient, opens a screen chosen by the stored zkp preference.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.util.PrefsUtils;

/**
 * 提取的其他返回
 */
class GetMoneyOtherBackListener implements View.OnClickListener {

    final GetMoneyOtherActivity activity;

    GetMoneyOtherBackListener(GetMoneyOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isBackPressed = 1;
        if (activity.withdrawStatus == 0){
            activity.finish();
        } else if (activity.withdrawStatus == 1 || activity.withdrawStatus == 2){
            // Any zkp value other than the two checked, including the empty default, starts
            // nothing and leaves this screen open.
            String zkp = PrefsUtils.getString("zkp", "");
            if (zkp.equals("1")){
                activity.startActivity(new Intent(activity, MainActivity.class));
            } else if (zkp.equals("AccountOverViewActivity")){
                activity.startActivity(new Intent(activity, AccountOverViewActivity.class));
            }
        }
    }

}
