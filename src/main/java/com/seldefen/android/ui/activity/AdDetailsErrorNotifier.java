/*
 * Posted by AdDetailsLoadTask to the UI thread when the details call returned a result with
 * success false. It toasts the error message carried in that response's head.
 */
package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.api.request.AdDetailsResult;

/**
 * <p/>
 * 获取广告详情页信息异步任务失败的错误提示
 * <p/>
 */
class AdDetailsErrorNotifier implements Runnable {

    final AdDetailsLoadTask task;
    final AdDetailsResult response;

    AdDetailsErrorNotifier(AdDetailsLoadTask task, AdDetailsResult response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity,
                response.adDetails.getHead().getErrorMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
