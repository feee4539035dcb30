/*
 * Handles the back click on UserDetailActivity and chooses the exit by authStatus, which
 * UserDetailWebViewClient sets from the page URL.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.util.PrefsUtils;

class UserDetailClickListener implements View.OnClickListener {
    final UserDetailActivity activity;

    UserDetailClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // backPressed is set first so that UserDetailJsHandler ignores later page messages once
        // back has been pressed.
        activity.backPressed = 1;
        // 判断从哪过来
        if (activity.authStatus == 0) {
            activity.finish();
        } else if (activity.authStatus == 1 || activity.authStatus == 2) {
            String zkp = PrefsUtils.getString("zkp", "");
            // The "zkp" preference names where to return: "1" means MainActivity, or it holds one
            // of two activity class names; any other value starts nothing.
            if (zkp.equals("1")) {
                // 跳转首页
                activity.startActivity(new Intent(activity, MainActivity.class));
            } else if (zkp.equals("ProductDetailActivity")) {
                activity.startActivity(new Intent(activity, ProductDetailActivity.class));
            } else if (zkp.equals("AccountOverViewActivity")) {
                activity.startActivity(new Intent(activity, AccountOverViewActivity.class));
            }
        }
    }
}
