/*
 * Reacts to the gesture-lock widget while a gesture password is being set. It checks the first
 * drawing's length, reports a second drawing that does not match, and on success routes to the
 * next screen. Routing reads three preference flags in a fixed order, HFtoLA, then BDA, then PD.
 * The first non-empty flag is cleared and picks the target activity. GestureSkipClickListener
 * repeats the same order.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.seldefen.android.util.PrefsUtils;

class GestureLockListener implements com.syd.oden.gesturelock.view.listener.GesturePasswordSettingListener {

    final SZGestureActivity activity;

    GestureLockListener(SZGestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFirstInputComplete(int passwordSize) {
        boolean ret = true;
        if (passwordSize > 3) {
            activity.stateText.setTextColor(Color.WHITE);
            activity.stateText.setText("再次绘制手势密码");
        } else {
            ret = false;
            activity.stateText.setTextColor(Color.RED);
            activity.stateText.setText("至少连接4个点，请重新绘制");
        }
        return ret;
    }

    @Override
    public void onSuccess() {
        // Marks on the activity that a gesture was set, before any navigation starts.
        activity.gestureSet = true;
        Toast.makeText(activity, "设置成功,请牢记您的手势密码", Toast.LENGTH_SHORT).show();
        // Each flag is blanked before its screen opens, so it routes only once. Only the fallback
        // branch finishes this activity; the other branches leave it in place.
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
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onFail() {
        // A mismatched second drawing shows a red hint and reveals resetText, whose click handler
        // clears the pattern drawn so far.
        activity.stateText.setTextColor(Color.RED);
        activity.stateText.setText("与上次绘制不同，请重新绘制");
        activity.resetText.setVisibility(View.VISIBLE);
    }
}
