/*
 * Decides where the app goes after the splash screen. When the version code is new, it re-arms the
 * four first-run guide flags. It then opens the guide once, or it routes by the gesture setting,
 * the saved username and the saved gesture password to MainActivity, SZGestureActivity or
 * PatternLockSetActivity. All of this state is read from and written to PrefsUtils, and the splash
 * activity is finished at the end.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.seldefen.android.common.PrefKeys;
import com.seldefen.android.util.AppUtils;
import com.seldefen.android.util.PrefsUtils;

class SplashRedirectTask implements Runnable {

    final SplashActivity activity;

    SplashRedirectTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int versionCode = AppUtils.getVersionCode();
        // A stored version that differs from the installed one counts as an upgrade, including the
        // 0 default when nothing was stored yet. For example, stored 0 with version 12 re-arms the
        // flags and stores 12, so the next launch with 12 skips this block.
        if (PrefsUtils.getInt(PrefKeys.KEY_VERSION, 0) != versionCode) {
            PrefsUtils.putBoolean("splashGuideIsFirst", true);
            PrefsUtils.putBoolean("mainGuideIsFirst", true);
            PrefsUtils.putBoolean("financeGuideIsFirst", true);
            PrefsUtils.putBoolean("personalGuideIsFirst", true);
            PrefsUtils.putInt(PrefKeys.KEY_VERSION, versionCode);//记录老用户已保存当前版本号
        }
        boolean isFirst = PrefsUtils.getBoolean("splashGuideIsFirst", false);
        if (isFirst) {
            // 启动引导页
            activity.startActivity(new Intent(activity, SplashGuideActivity.class));
            // The flag is cleared right after the guide starts, so the guide appears once per
            // version code.
            PrefsUtils.putBoolean("splashGuideIsFirst", false);
        } else {
            // 判断是否需要手势登录
            boolean gesture = PrefsUtils.getBoolean("gesture", true);
            // Gesture login counts as on unless the stored "gesture" value is false, because a
            // missing value defaults to true.
            if (gesture) {
                // 是否有账号
                String username = PrefsUtils.getString("username", "");
                // Without a saved username there is no account to unlock, so the gesture check is
                // skipped and MainActivity opens.
                if (TextUtils.isEmpty(username)) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else {
                    //判断是否设置手势密码
                    String gesturepwd = PrefsUtils.getString("gesturepwd", "");
                    // An account without a gesture password goes to SZGestureActivity, and one
                    // with a password goes to PatternLockSetActivity; each gets its own fixed
                    // string extra.
                    if (TextUtils.isEmpty(gesturepwd)) {
                        Intent intent = new Intent(activity, SZGestureActivity.class);
                        intent.putExtra("ss", "SPtoSZ");
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, PatternLockSetActivity.class);
                        intent.putExtra("sTOp", "SP");
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            } else {
                // 启动首页
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
        // Every branch reaches this line, so the splash also closes after the guide is started;
        // that is the one branch that does not finish it above.
        activity.finish();
    }
}
