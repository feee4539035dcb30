/*
 * Click handler that calls finish() on the RegularActivity it was created with, closing that
 * screen.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class RegularBackClickListener implements View.OnClickListener {

    final RegularActivity activity;

    RegularBackClickListener(RegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
