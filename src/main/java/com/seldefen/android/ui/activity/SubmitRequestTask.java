/*
 * Worker for registration through registerWithReferrer that works like RegisterRequestTask. It
 * sends the request and posts a success, error or network-error runnable to the UI thread, for a
 * successful, unsuccessful or null reply.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.NamedValueItem;
import com.seldefen.android.api.request.RegistConfirmResult;

class SubmitRequestTask implements Runnable {

    final RegisterActivity activity;
    final NamedValueItem request;
    /**
     * Phone number passed on to SubmitSuccessRunnable, which saves it as the username preference.
     */
    final String phone;

    SubmitRequestTask(
            RegisterActivity activity,
            NamedValueItem request,
            String phone
    ) {
        this.activity = activity;
        this.request = request;
        this.phone = phone;
    }

    @Override
    public void run() {
        RegistConfirmResult registConfirmResult = activity.apiClient.registerWithReferrer(request);
        if (registConfirmResult != null && registConfirmResult.success) {
            activity.runOnUiThread(new SubmitSuccessRunnable(this, registConfirmResult));
        } else if (registConfirmResult != null && !registConfirmResult.success) {
            activity.runOnUiThread(new SubmitErrorRunnable(this, registConfirmResult));
        } else {
            activity.runOnUiThread(new SubmitNetErrorRunnable(this));
        }
    }
}
