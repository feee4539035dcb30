/*
 * Runs on the UI thread with the personal-detail response fetched by BannerShareTask and turns it
 * into a share. On success it builds a ShareAction with a registration-page link carrying the
 * user's rcmCode, the app icon, a title and a text, and reports through the activity's
 * shareListener. Otherwise it toasts the server's error message, or a generic network message when
 * the response is null.
 */
package com.seldefen.android.ui.activity;

import android.graphics.BitmapFactory;

import com.umeng.socialize.ShareAction;
import com.seldefen.android.R;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.util.ToastUtils;

class BannerShareResultTask implements Runnable {
            final BannerShareTask task;
            final PersonalDetailResult response;
            BannerShareResultTask(BannerShareTask task, PersonalDetailResult response) {
                this.task = task;
                this.response = response;
            }
            public void run(){
                if (response != null && response.success) {
                    // The link appends the rcmCode from the response to MyApplication.baseUrl plus
                    // the register page path, so each shared link carries the sharer's own code.
                    ShareAction shareAction = new ShareAction(task.activity)
                            .withTargetUrl(MyApplication.baseUrl + "/views/register.html?sh=false&rcmCode="
                                    + response.personalDetail.getBody().getCustInfo().getrcmCode())
                            .withMedia(new com.umeng.socialize.media.UMImage(task.activity,
                                    BitmapFactory.decodeResource(task.activity.getResources(), R.mipmap.app_icon)))
                            .withTitle("理财就上【示例平台】")
                            .withText("财富之旅，即刻开启").setCallback(task.activity.shareListener);
                    // Only "weixin" and "weixin_circle" set a platform; any other key leaves the
                    // action without one when share() is called.
                    switch (task.platform) {
                        case "weixin":
                            shareAction.setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
                            break;
                        case "weixin_circle":
                            shareAction.setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE);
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
