/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project's build from
 * the app's own calls. It has only the members the app uses.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Collects a share (link, title, text, thumbnail) and hands it to WeChat as plain text
 * (ACTION_SEND to the WeChat app). Handing it over is reported as onResult; without a platform or
 * without WeChat on the device, share() reports onError and sends nothing. This stand-in has no
 * WeChat SDK, so it cannot sign in to WeChat or learn what the user did there.
 */
public class ShareAction {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Activity activity;
    private String targetUrl;
    private String title;
    private String text;
    private UMImage media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withTargetUrl(String url) {
        targetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        if (platform == null) {
            fail(new IllegalStateException("no share platform set"));
            return;
        }
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{title, text, targetUrl}) {
            if (!TextUtils.isEmpty(part)) {
                if (body.length() > 0) {
                    body.append('\n');
                }
                body.append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(WECHAT_PACKAGE)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            fail(new IllegalStateException("WeChat is not installed on this device"));
            return;
        }
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            fail(e);
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    private void fail(Throwable t) {
        if (callback != null) {
            callback.onError(platform, t);
        }
    }
}
