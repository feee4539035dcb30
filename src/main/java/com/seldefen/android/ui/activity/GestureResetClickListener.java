/*
 * Click handler for resetText that starts gesture setup over: it hides itself, removes the pattern
 * held by the lock widget, and restores the white drawing prompt.
 */
package com.seldefen.android.ui.activity;

import android.graphics.Color;
import android.view.View;

class GestureResetClickListener implements View.OnClickListener {

    final SZGestureActivity activity;

    GestureResetClickListener(SZGestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetText.setVisibility(View.INVISIBLE);
        activity.gestureLock.removePassword();
        activity.stateText.setText("请绘制解锁图案");
        activity.stateText.setTextColor(Color.WHITE);
    }
}
