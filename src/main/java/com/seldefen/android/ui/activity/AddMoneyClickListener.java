/*
 * Handles the back click on the recharge screen. It first sets backFlag to 1, and after that
 * AddMoneyHandler ignores every bridge message. It then acts on payStatus: 0 just finishes the
 * activity, and 1, 2 or 3 open the screen named by the "zkp" preference.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.util.PrefsUtils;

class AddMoneyClickListener implements View.OnClickListener {
    final AddMoneyActivity activity;

    AddMoneyClickListener(AddMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backFlag = 1;
        if (activity.payStatus == 0) {
            activity.finish();
        } else if (activity.payStatus == 1 || activity.payStatus == 2 || activity.payStatus == 3) {
            // An empty or unrecognised "zkp" value starts nothing, and the activity is not
            // finished on this path either.
            String zkpData = PrefsUtils.getString("zkp", "");
            if (zkpData.equals("1")) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            } else if (zkpData.equals("AccountOverViewActivity")) {
                Intent intent = new Intent(activity, AccountOverViewActivity.class);
                activity.startActivity(intent);
            } else if (zkpData.equals("ProductDetailActivity")) {                    //产品详情
                Intent intent = new Intent(activity, ProductDetailActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
