/*
 * Share callback for PersonalFragment that shows a toast with the platform name for each outcome:
 * success, error and cancel.
 */
package com.seldefen.android.ui.finance;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import android.util.Log;
import com.seldefen.android.util.ToastUtils;

class ShareResultListener implements UMShareListener {
    final PersonalFragment owner;

    ShareResultListener(PersonalFragment personalFragment) {
        owner = personalFragment;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.showText(owner.getActivity(), platform + " 分享成功啦");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showText(owner.getActivity(), platform + " 分享失败啦");
        // The error may arrive without a throwable, so the message is logged only when one is
        // present.
        if (t != null) {
            Log.d("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showText(owner.getActivity(), platform + " 分享取消了");
    }
}
