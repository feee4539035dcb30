/*
 * Click listener that ends the YhqActivity it holds by calling finish on it.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class YhqCloseClickListener implements View.OnClickListener {

    final YhqActivity activity;

    YhqCloseClickListener(YhqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
