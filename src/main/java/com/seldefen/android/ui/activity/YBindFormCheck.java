/*
 * Submits the recharge request through the activity's apiClient. On success it opens
 * AddMoneyActivity with the returned form under the "FORM" extra. Otherwise it posts
 * FormErrorNotifier to the UI thread, or FormNetworkErrorNotifier when the result is null.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.AddMoneyResult;
import com.seldefen.android.api.request.TimeRangeInfo;

/**
 * <p/>
 * 银行卡管理页面，绑定充值提现异步任务
 * <p/>
 */
class YBindFormCheck implements Runnable {

    final YBindActivity activity;
    final TimeRangeInfo request;

    YBindFormCheck(YBindActivity activity, TimeRangeInfo request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        AddMoneyResult result = activity.apiClient.recharge(request);
        if (result != null && result.success) {
            String form = result.addMoney.getBody().getForm();
            Intent intent = new Intent(activity, AddMoneyActivity.class);
            intent.putExtra("FORM", form);
            activity.startActivity(intent);
            // Each of the three outcomes resets submitting to 0, either here or in the notifier.
            activity.submitting = 0;
        } else if (result != null && !result.success) {
            activity.runOnUiThread(new FormErrorNotifier(this, result));
        } else {
            activity.runOnUiThread(new FormNetworkErrorNotifier(this));
        }
    }
}
