/*
 * Shows an HTML withdrawal form, passed in the "FORMGETMONEY" extra, in a BridgeWebView. The
 * WithdrawJsHandler and WithdrawWebViewClient, each given this activity, are attached before the
 * content loads. What happens on back depends on withdrawStatus and on the "zkp" preference.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.seldefen.android.R;
import com.seldefen.android.util.PrefsUtils;

public class GetMoneyOtherActivity extends BaseActivity {
    /**
     * Set to 1 once back is pressed. withdrawStatus 0 just closes the screen, while 1 or 2 route
     * on the "zkp" preference.
     */
    int isBackPressed = 0;
    int withdrawStatus = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_othergetmoney);

        ImageView closeIcon = (ImageView) findViewById(R.id.iv);
        if (closeIcon != null) {
            closeIcon.setOnClickListener(new GetMoneyOtherBackListener(this));
        }

        Intent incoming = getIntent();
        String ldata = incoming.getStringExtra("FORMGETMONEY");
        BridgeWebView wv = (BridgeWebView) findViewById(R.id.wv);

        if (wv != null) {
            wv.setDefaultHandler(new WithdrawJsHandler(this));
            wv.setWebViewClient(new WithdrawWebViewClient(this, wv));
            // The HTML is loaded as a string with a null base URL, which WebView treats as
            // about:blank. Nothing is fetched from the network to build the page itself.
            wv.loadDataWithBaseURL(null, ldata, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs first. The routing below is added on top of it and does
        // not replace it.
        super.onBackPressed();
        isBackPressed = 1;
        if (withdrawStatus == 0) {
            finish();
        } else if (withdrawStatus == 1 || withdrawStatus == 2) {
            // "1" opens MainActivity and "AccountOverViewActivity" opens that screen. Any other
            // value, including the empty default, starts nothing.
            String zkp = PrefsUtils.getString("zkp", "");
            if (zkp.equals("1")) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else if (zkp.equals("AccountOverViewActivity")) {
                Intent intent = new Intent(this, AccountOverViewActivity.class);
                startActivity(intent);
            }
        }
    }
}
