/*
 * Click listener that finishes the AdListActivity it holds, which closes the ad list screen.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class AdListCloseListener implements View.OnClickListener {

    final AdListActivity activity;

    AdListCloseListener(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
