package com.seldefen.android.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.seldefen.android.util.StringUtils;

class ProductDetailCountdownHandler extends Handler {
    final ProductDetailActivity activity;

    ProductDetailCountdownHandler(ProductDetailActivity activity) {
        this.activity = activity;
    }

    // Ticks once a second; reloads the product once the target time has passed.
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Milliseconds left until countdownEnd, as a string. For example, an end 5 seconds away
        // gives "5000", and a negative value means the time has passed.
        String remaining = String.valueOf(StringUtils.parseDateTime(activity.countdownEnd) - System.currentTimeMillis());
        // Once the remainder is below 0, the handler stops reposting and reloads with countdownEnded
        // set.
        if (StringUtils.isGreater("0", remaining)) {
            activity.countdownEnded = true;
            activity.loadProductDetail();
        } else {
            activity.leftTimeView.setText(StringUtils.formatRemainingTime(activity.countdownEnd));
            // Each tick reposts itself one second later.
            activity.uiHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
