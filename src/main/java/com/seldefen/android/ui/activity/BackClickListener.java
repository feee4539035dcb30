/*
 * Click handler that calls finish() on the RecommendActivity it was built with, closing that
 * screen.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final RecommendActivity activity;

    BackClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
