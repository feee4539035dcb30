/*
 * Click listener that opens UseIntroductionActivity from the YhqActivity it holds, leaving that
 * activity on the back stack.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

class YhqIntroClickListener implements View.OnClickListener {

    final YhqActivity activity;

    YhqIntroClickListener(YhqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UseIntroductionActivity.class);
        activity.startActivity(intent);
    }
}
