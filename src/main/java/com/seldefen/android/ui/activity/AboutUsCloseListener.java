/*
 * Click listener that closes the AboutUsActivity it was built with by finishing it on any tap.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class AboutUsCloseListener implements View.OnClickListener {

    final AboutUsActivity activity;

    AboutUsCloseListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
