/*
 * Builds and launches a share on the UI thread from the personal-detail reply. A successful reply
 * supplies the referral code for the link, while a reply marked unsuccessful or a missing reply is
 * shown as a toast instead. The link path, icon, title and text are fixed. Only the platform
 * depends on the task's type, and share results go to the activity's shareListener.
 */
package com.seldefen.android.ui.activity;

import android.graphics.BitmapFactory;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.seldefen.android.R;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.util.ToastUtils;

class ShareRunnable implements Runnable {

    final ShareInfoTask task;
    final PersonalDetailResult response;

    ShareRunnable(
            ShareInfoTask task,
            PersonalDetailResult response
    ) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        if (response != null && response.success) {
            // The target URL is baseUrl plus the register page path, with rcmCode from the reply
            // appended as the last query parameter.
            ShareAction shareAction = new ShareAction(task.activity)
                    .withTargetUrl(MyApplication.baseUrl + "/views/common/register.html?sh=false&rcmCode="
                            + response.personalDetail.getBody().getCustInfo().getrcmCode())
                    .withMedia(new UMImage(task.activity, BitmapFactory.decodeResource(task.activity.getResources(), R.mipmap.app_icon)))
                    .withTitle("理财就上【示例财富】")
                    .withText("财富之旅，即刻开启")
                    .setCallback(task.activity.shareListener);
            // Any type other than the two known keys leaves no platform set on the action before
            // share() is called.
            switch (task.type) {
                case "weixin":
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                    break;
                case "weixin_circle":
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                default:
                    break;
            }
            shareAction.share();
        } else if (response != null && !response.success) {
            ToastUtils.showText(task.activity, response.personalDetail.getHead().getErrorMessage());
        } else {
            ToastUtils.showText(task.activity, task.activity.getString(R.string.getneterror2));
        }
    }
}
