/*
 * Handles skipping gesture setup, routing with the same preference checks as
 * GestureLockListener.onSuccess: HFtoLA, then BDA, then PD, each cleared once used. When none is
 * set it opens MainActivity and finishes this screen.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.seldefen.android.util.PrefsUtils;

class GestureSkipClickListener implements View.OnClickListener {

    final SZGestureActivity activity;
    /**
     * Optional; when null or empty a toast hints where to set the gesture later, otherwise
     * MainActivity gets extra sm = SZtoMA.
     */
    final String targetExtra;

    GestureSkipClickListener(
            SZGestureActivity activity,
            String targetExtra
    ) {
        this.activity = activity;
        this.targetExtra = targetExtra;
    }

    @Override
    public void onClick(View view) {
        // Only the first non-empty flag is acted on. For example, with BDA and PD both set, BDA is
        // cleared and BannerDetailsActivity opens, while PD stays set.
        if (!TextUtils.isEmpty(PrefsUtils.getString("HFtoLA", ""))) {
            PrefsUtils.putString("HFtoLA", "");
            Intent toMainIntent = new Intent(activity, MainActivity.class);
            activity.startActivity(toMainIntent);
        } else if (!TextUtils.isEmpty(PrefsUtils.getString("BDA", ""))) {
            PrefsUtils.putString("BDA", "");
            Intent toBannerDetail = new Intent(activity, BannerDetailsActivity.class);
            activity.startActivity(toBannerDetail);
        } else if (!TextUtils.isEmpty(PrefsUtils.getString("PD", ""))) {
            PrefsUtils.putString("PD", "");
            Intent toProductDetail = new Intent(activity, ProductDetailActivity.class);
            activity.startActivity(toProductDetail);
        } else {
            Intent toMainIntent = new Intent(activity, MainActivity.class);
            if (TextUtils.isEmpty(targetExtra)) {
                activity.startActivity(toMainIntent);
                Toast.makeText(activity, "你可以在个人中心-账户安全中设置手势密码", Toast.LENGTH_SHORT).show();
            } else {
                toMainIntent.putExtra("sm", "SZtoMA");
                activity.startActivity(toMainIntent);
            }
            activity.finish();
        }
    }
}
