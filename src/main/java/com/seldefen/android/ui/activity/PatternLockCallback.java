/*
 * Reacts to each finished gesture on PatternLockSetActivity's lock view, using the isMatched
 * result the view reports.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

class PatternLockCallback implements com.syd.oden.gesturelock.view.listener.GestureEventListener {
    final PatternLockSetActivity activity;

    PatternLockCallback(PatternLockSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGestureEvent(boolean isMatched) {
        if (!isMatched) {
            // Each mismatch raises failedAttempts and shows how many tries remain out of five. For
            // example, after the second miss the text shows 3, then the view is reset for another
            // try.
            this.activity.failedAttempts++;
            this.activity.stateText.setTextColor(Color.RED);
            this.activity.stateText.setText("图案错误，您还可以再输入" + (5 - this.activity.failedAttempts) + "次");
            this.activity.gestureLockView.resetView();
        } else if (TextUtils.isEmpty(this.activity.fromPage)) {
            this.activity.savePatternAndReset();
            this.activity.stateText.setTextColor(Color.WHITE);
            this.activity.stateText.setText("请绘制解锁图案");
            this.activity.forgetPwdView.setVisibility(View.INVISIBLE);
        } else {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        }
    }
}
