/*
 * Answers a message from the banner page's JavaScript bridge by replying "mobile", then branches
 * on whether a username is stored in prefs. A logged-out user whose payload carries the
 * shareInviteFriend value is sent to login. A logged-in user gets the share dialog and a reload of
 * the page.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.seldefen.android.model.bean.BannerDBean;
import com.seldefen.android.util.PrefsUtils;

class BannerJsHandler extends DefaultHandler {
        final BannerDetailsActivity activity;
        BannerJsHandler(BannerDetailsActivity activity) {
            this.activity = activity;
        }
        public void handler(String data, CallBackFunction function){
            // The reply goes out before any check, so the page receives it in both branches.
            function.onCallBack("mobile");
            String userName = PrefsUtils.getString("username", "");
            if (TextUtils.isEmpty(userName)) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                BannerDBean bdb = gson.fromJson(data, BannerDBean.class);
                if ("shareInviteFriend".equals(bdb.getShareInviteFriend())) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    // The "BDA" flag is written only for the shareInviteFriend case, right after
                    // the login screen is started.
                    PrefsUtils.putString("BDA", "bda");
                }

            } else {
                activity.showShareDialog();
                activity.webView.loadUrl(activity.url);
            }

        }
    }
