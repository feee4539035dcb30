/*
 * Click handler that closes ContactServiceActivity with finish(), returning to the screen below it
 * in the back stack.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

/**
 * 联系客服返回的监听
 */
class ContactServiceBackListener implements View.OnClickListener {

    final ContactServiceActivity activity;

    ContactServiceBackListener(ContactServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
