/*
 * Keeps the gesture switch, the stored gesture preference and the layout in step. Checking shows
 * gestureLayout and logoutButton2; unchecking hides the layout and shows logoutButton1. In either
 * state only one of the two logout buttons is visible.
 */
package com.seldefen.android.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.seldefen.android.util.PrefsUtils;

class GestureSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SafeActivity activity;

    GestureSwitchCheckedListener(SafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // CompoundButton notifies only when the state actually changes, so setting the state
            // it already has does not call this method again.
            activity.gestureSwitch.setChecked(true);
            PrefsUtils.putBoolean("gesture", true);
            activity.gestureLayout.setVisibility(View.VISIBLE);
            activity.logoutButton1.setVisibility(View.INVISIBLE);
            activity.logoutButton2.setVisibility(View.VISIBLE);
        } else {
            activity.gestureSwitch.setChecked(false);
            PrefsUtils.putBoolean("gesture", false);
            activity.gestureLayout.setVisibility(View.INVISIBLE);
            activity.logoutButton1.setVisibility(View.VISIBLE);
            activity.logoutButton2.setVisibility(View.INVISIBLE);
        }
    }
}
