/*
 * Finishes XXPLActivity on click, so the user returns to the screen beneath it.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class XXPLBackListener implements View.OnClickListener {
    final XXPLActivity activity;

    XXPLBackListener(XXPLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
