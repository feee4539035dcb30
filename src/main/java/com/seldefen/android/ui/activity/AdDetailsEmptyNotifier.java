/*
 * Posted by AdDetailsLoadTask when the details call returned null; on the UI thread it toasts the
 * string resource wt1 in the task's activity.
 */
package com.seldefen.android.ui.activity;

import android.widget.Toast;

import com.seldefen.android.R;

/**
 * <p/>
 * 获取广告详情页信息异步任务无返回结果时的错误提示
 * <p/>
 */
class AdDetailsEmptyNotifier implements Runnable {

    final AdDetailsLoadTask task;

    AdDetailsEmptyNotifier(AdDetailsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, R.string.wt1, Toast.LENGTH_SHORT).show();
    }
}
