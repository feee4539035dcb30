/*
 * Finishes UseIntroductionActivity on click, which returns to the previous screen on the back
 * stack.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

class UseIntroductionBackListener implements View.OnClickListener {
    final UseIntroductionActivity activity;

    UseIntroductionBackListener(UseIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
