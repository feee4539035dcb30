/*
 * Receives the share library's outcome. Success, failure and cancel each show a toast naming the
 * platform, and failures also log the throwable's message under the tag throw.
 */
package com.seldefen.android.ui.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.seldefen.android.util.ToastUtils;

class ShareResultListener implements UMShareListener {

    final RecommendActivity activity;

    ShareResultListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.showText(activity, platform + " 分享成功啦");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showText(activity, platform + " 分享失败啦");
        // The throwable may be null, so it is checked before its message is read.
        if (t != null) {
            android.util.Log.d("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showText(activity, platform + " 分享取消了");
    }
}
