/*
 * On click, leaves the guide screen for MainActivity and finishes the guide so that pressing back
 * cannot return to it.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

class SplashGuideClickListener implements View.OnClickListener {
    final SplashGuideActivity activity;

    SplashGuideClickListener(SplashGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
