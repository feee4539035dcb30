/*
 * Click handler whose action depends on the title text. With the title 产品购买 it finishes the
 * activity. With any other title, such as one set by InvestWebViewClient, it starts detailIntent.
 */
package com.seldefen.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * 投资界面的点击
 */
class InvestClickListener implements View.OnClickListener {

    final InvestActivity activity;

    InvestClickListener(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.equals("产品购买", activity.titleView.getText())) {
            activity.finish();
        } else {
            activity.startActivity(activity.detailIntent);
        }
    }

}
