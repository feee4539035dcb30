/*
 * Handles a null identity-check response by showing a fixed network string and resetting
 * submitting to 0, like the other IdentifyTask outcomes.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

/**
 * 身份认证网络异常
 */
class IdentifyNetErrorTask implements Runnable {

    final IdentifyTask parent;

    IdentifyNetErrorTask(IdentifyTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showResId(parent.activity, R.string.neterror2);
        parent.activity.submitting = 0;
    }

}
