/*
 * Fetches the customer's personal detail and branches on its tp status. Status 0 stores a
 * type_name preference and asks the activity to show its dialog. Status 1 hands the work to a
 * BalanceCheckTask on a second thread, and any other status does nothing. Failures post a runnable
 * to the UI thread: one for a server error and another for a missing result.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.util.PrefsUtils;

class AccountStatusTask implements Runnable {
    final AccountOverViewActivity overViewActivity;
    final NicknameInfo overViewRequest;
    final String cusCode;

    AccountStatusTask(AccountOverViewActivity activity, NicknameInfo request, String code) {
        overViewActivity = activity;
        overViewRequest = request;
        cusCode = code;
    }

    @Override
    public void run() {
        // The result comes back directly from this call, so views are not touched here; only the
        // error paths reach the UI, through runOnUiThread.
        PersonalDetailResult detailResult = overViewActivity.apiClient.fetchPersonalDetail(overViewRequest);
        if (detailResult != null && detailResult.success) {
            int tpStatus = detailResult.personalDetail.getBody().getCustInfo().getTpStatus();
            // Status 0 stores type_name as "3" before calling showSmDialog, on this
            // task's thread.
            if (tpStatus == 0) {
                PrefsUtils.putString("type_name", "3");
                overViewActivity.showSmDialog();
            } else if (tpStatus == 1) {
                HintInfo hintInfo = new HintInfo();
                hintInfo.cusCode = cusCode;
                // Status 1 continues on a new thread, with cusCode as the request's cusCode.
                Thread balanceCheckThread = new Thread(new BalanceCheckTask(this, hintInfo, detailResult));
                balanceCheckThread.start();
            }
        } else {
            // A non-null but unsuccessful result carries the server's error to
            // AccountStatusErrorRunnable, while a null result gets the generic network toast.
            if (detailResult != null && !detailResult.success) {
                overViewActivity.runOnUiThread(new AccountStatusErrorRunnable(this, detailResult));
            } else {
                overViewActivity.runOnUiThread(new NetErrorToastRunnable(this));
            }
        }
    }
}
