/*
 * Click handler that calls finish() on the SafeActivity_ instance it holds, closing that screen.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class SafeBackClickListener implements View.OnClickListener {

    final SafeActivity_ activity;

    SafeBackClickListener(SafeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
