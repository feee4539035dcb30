/*
 * Reports the outcome of a share started through the Umeng ShareAction. Each callback toasts the
 * platform name followed by a fixed text on the banner activity, with separate texts for success,
 * error and cancel.
 */
package com.seldefen.android.ui.activity;

import com.umeng.socialize.UMShareListener;
import com.seldefen.android.util.ToastUtils;

/**
 * 分享结果回调
 */
class BannerShareListener implements UMShareListener {
        final BannerDetailsActivity activity;
        BannerShareListener(BannerDetailsActivity activity) {
            this.activity = activity;
        }
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            ToastUtils.showText(activity, platform + " 分享成功啦");
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable throwable) {
            ToastUtils.showText(activity, platform + " 分享失败啦");
            // The throwable may be null, so its message is logged only when one is present.
            if(throwable != null){
                android.util.Log.d("throw","throw:"+throwable.getMessage());
            }
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            ToastUtils.showText(activity, platform+" 分享取消了");
        }
    }
