/*
 * Drives the gesture-pattern setup for PatternLockSetActivity. It checks the first drawing's point
 * count and reports a mismatched second drawing. On a matching pair it saves the pattern and moves
 * on to MainActivity.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.syd.oden.gesturelock.view.listener.GesturePasswordSettingListener;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

class PatternLockSetListener implements GesturePasswordSettingListener {
    final PatternLockSetActivity activity;

    PatternLockSetListener(PatternLockSetActivity activity) {
        this.activity = activity;
    }

    // Called after the first pattern is drawn; more than 3 points are required.
    @Override
    public boolean onFirstInputComplete(int count) {
        // For example, a count of 4 passes and a count of 3 fails; the boolean is handed back to
        // the gesture-lock view.
        if (count > 3) {
            activity.stateText.setTextColor(Color.WHITE);
            activity.stateText.setText("再次绘制手势密码");
            return true;
        } else {
            activity.stateText.setTextColor(Color.RED);
            activity.stateText.setText("至少连接4个点，请重新绘制");
            return false;
        }
    }

    @Override
    public void onSuccess() {
        ToastUtils.showText(activity, "设置成功,请牢记您的手势密码");
        // Saved under "gesturepwd", the key that ForgotDialogConfirmListener empties when the
        // pattern is forgotten.
        PrefsUtils.putString("gesturepwd", activity.gestureLockView.getPassword());
        activity.isNewPattern = false;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onFail() {
        activity.stateText.setTextColor(Color.RED);
        activity.stateText.setText("与上次绘制不同，请重新绘制");
        // forgetPwdView is relabelled as a redraw prompt and shown.
        activity.forgetPwdView.setText("重新绘制");
        activity.forgetPwdView.setVisibility(View.VISIBLE);
    }
}
