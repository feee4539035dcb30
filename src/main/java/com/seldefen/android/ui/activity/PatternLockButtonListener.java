/*
 * Handles the button under the gesture pad in PatternLockSetActivity. Its action depends on the
 * button's current label: one label means redraw, any other label means log out.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.seldefen.android.common.MyApplication;
import com.seldefen.android.util.PrefsUtils;

class PatternLockButtonListener implements View.OnClickListener {
    final PatternLockSetActivity activity;

    PatternLockButtonListener(PatternLockSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With the redraw label, the drawn pattern is removed, the prompt text and colour are
        // reset, and the button is hidden again. The method then returns without touching any
        // prefs.
        if (this.activity.forgetPwdView.getText().equals("重新绘制")) {
            this.activity.gestureLockView.removePassword();
            this.activity.stateText.setText("请绘制解锁图案");
            this.activity.stateText.setTextColor(Color.WHITE);
            this.activity.forgetPwdView.setVisibility(View.INVISIBLE);
            return;
        }
        // Otherwise log out: clear the stored credentials and gesture, then go to login
        MyApplication.enabled = false;
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
        PrefsUtils.putString("username", "");
        PrefsUtils.putString("cusCode", "");
        PrefsUtils.putString("gesturepwd", "");
        // The pattern held by the lock view is removed as well as the saved "gesturepwd" pref,
        // before this screen finishes.
        this.activity.gestureLockView.removePassword();
        this.activity.finish();
    }
}
