/*
 * Posted by IdentifyTask for an unsuccessful identity check; it toasts the server error message
 * and sets submitting back to 0, as every other IdentifyTask outcome does.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.IdentifyResult;
import com.seldefen.android.util.ToastUtils;

/**
 * 身份认证出错
 */
class IdentifyErrorTask implements Runnable {

    final IdentifyTask parent;
    final IdentifyResult response;

    IdentifyErrorTask(IdentifyTask parent, IdentifyResult response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        ToastUtils.showText(parent.activity, response.identify.getHead().getErrorMessage());
        parent.activity.submitting = 0;
    }

}
