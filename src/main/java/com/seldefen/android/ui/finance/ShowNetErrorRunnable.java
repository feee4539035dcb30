/*
 * Shows the neterr string resource as a toast on the home fragment's main activity, on behalf of
 * BannerLoadTask.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.R;
import com.seldefen.android.util.ToastUtils;

class ShowNetErrorRunnable implements Runnable {
    final BannerLoadTask task;

    ShowNetErrorRunnable(BannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showResId(task.fragment.mainActivity, R.string.neterr);
    }
}
