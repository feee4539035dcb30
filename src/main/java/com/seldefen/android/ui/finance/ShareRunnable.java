/*
 * UI-thread step that either starts a share or reports why it cannot. On a successful detail
 * response it builds a ShareAction whose target link carries the rcmCode from the customer info,
 * and it adds the app icon, a title and a text. It routes results to the fragment's shareListener
 * and picks the platform from shareType. A failed response toasts the server's error message, and
 * a null response toasts the getneterror2 string.
 */
package com.seldefen.android.ui.finance;

import android.graphics.BitmapFactory;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.seldefen.android.R;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.util.ToastUtils;

class ShareRunnable implements Runnable {
    final ShareLoadRunnable owner;
    final PersonalDetailResult shareInfo;

    ShareRunnable(ShareLoadRunnable shareLoadRunnable, PersonalDetailResult response) {
        owner = shareLoadRunnable;
        shareInfo = response;
    }

    @Override
    public void run() {
        if (shareInfo != null && shareInfo.success) {
            ShareAction share = new ShareAction(owner.owner.getActivity())
                    .withTargetUrl("http://www.app-host.example/views/register.html?sh=false&rcmCode="
                            + shareInfo.personalDetail.getBody().getCustInfo().getrcmCode())
                    .withMedia(new UMImage(owner.owner.getActivity(), BitmapFactory.decodeResource(owner.owner.getResources(), R.mipmap.app_icon)))
                    .withTitle("理财就上【示例应用】")
                    .withText("财富之旅，即刻开启")
                    .setCallback(owner.owner.shareListener);
            // Only "weixin_circle" and "weixin" set a platform; any other shareType reaches
            // share() without one.
            switch (owner.shareType) {
                case "weixin_circle":
                    share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case "weixin":
                    share.setPlatform(SHARE_MEDIA.WEIXIN);   //设置分享平台（微信）
                    break;
            }
            share.share();
        } else if (shareInfo != null && !shareInfo.success) {
            ToastUtils.showText(owner.owner.getActivity(), shareInfo.personalDetail.getHead().getErrorMessage());
        } else {
            ToastUtils.showText(owner.owner.getActivity(), owner.owner.getString(R.string.getneterror2));
        }
    }
}
