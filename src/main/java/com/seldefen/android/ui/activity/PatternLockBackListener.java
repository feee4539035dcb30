/*
 * Back-button handler for PatternLockSetActivity. It only finishes the screen, leaving the stored
 * gesture and login prefs as they are.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class PatternLockBackListener implements View.OnClickListener {
    final PatternLockSetActivity activity;

    PatternLockBackListener(PatternLockSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
