/*
 * Click listener that closes the ad details screen by finishing the AdDetailsActivity it was built
 * with.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class AdDetailsCloseClickListener implements View.OnClickListener {

    final AdDetailsActivity activity;

    AdDetailsCloseClickListener(AdDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
