package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.api.request.ChangePasswordResult;
import com.seldefen.android.util.ToastUtils;

/**
 * 密码更新完成
 */
class ResultToastTask implements Runnable {

    final ChangePwdRequestTask host;
    final ChangePasswordResult result;

    ResultToastTask(ChangePwdRequestTask host, ChangePasswordResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public void run() {
        // A null result means no response came back, so a network-error text is shown and the
        // screen stays open.
        if (result == null) {
            ToastUtils.showText(host.activity, host.activity.getString(R.string.main_neterror));
            return;
        }

        // An invalid or unsuccessful result toasts result.message as its message and stays.
        if (!result.valid) {
            ToastUtils.showText(host.activity, result.message);
            return;
        }

        if (!result.success){
            ToastUtils.showText(host.activity, result.message);
            return;
        }

        ToastUtils.showText(host.activity, result.message);
        // Only a valid and successful result closes the activity.
        host.activity.finish();
    }

}
