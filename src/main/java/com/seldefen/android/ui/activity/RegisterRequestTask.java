/*
 * Worker that sends the register request and posts the outcome to the UI thread. A successful
 * reply, a reply marked unsuccessful and a null reply each get their own runnable.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.IdCardInfo;
import com.seldefen.android.api.request.RegistResult;

class RegisterRequestTask implements Runnable {

    final RegisterActivity activity;
    final IdCardInfo request;
    /**
     * Phone number kept for RegisterSuccessRunnable, which stores it as the username preference.
     */
    final String phone;

    RegisterRequestTask(
            RegisterActivity activity,
            IdCardInfo request,
            String phone
    ) {
        this.activity = activity;
        this.request = request;
        this.phone = phone;
    }

    @Override
    public void run() {
        RegistResult registResult = activity.apiClient.register(request);
        if (registResult != null && registResult.success) {
            activity.runOnUiThread(new RegisterSuccessRunnable(this, registResult));
        } else if (registResult != null && !registResult.success) {
            activity.runOnUiThread(new RegisterErrorRunnable(this, registResult));
        } else {
            activity.runOnUiThread(new RegisterNetErrorRunnable(this));
        }
    }
}
