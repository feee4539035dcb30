/*
 * Shows user details in a JavaScript bridge web view, using the HTML passed in the "userdata"
 * intent extra. UserDetailJsHandler receives the bridge messages and UserDetailWebViewClient is
 * the page client; both hold this activity. On back, authStatus decides whether the activity just
 * finishes or opens the screen named by the "zkp" preference.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.seldefen.android.R;
import com.seldefen.android.util.PrefsUtils;

/**
 * backPressed becomes 1 once back is pressed. authStatus picks what back does.
 */
public class UserDetailActivity extends BaseActivity {

    int backPressed = 0;
    int authStatus = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdetail);
        ImageView imgLeft = (ImageView) findViewById(R.id.iv);
        if (imgLeft != null) {
            imgLeft.setOnClickListener(new UserDetailClickListener(this));
        }
        String userData = getIntent().getStringExtra("userdata");
        BridgeWebView bridgeWebView = (BridgeWebView) findViewById(R.id.wv);
        if (bridgeWebView != null) {
            bridgeWebView.setDefaultHandler(new UserDetailJsHandler(this));
            bridgeWebView.setWebViewClient(new UserDetailWebViewClient(this, bridgeWebView));
            // With a null base URL the page is given about:blank as its origin, so relative links
            // in the HTML have no base to resolve against.
            bridgeWebView.loadDataWithBaseURL(null, userData, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs before backPressed is set and before the routing below.
        super.onBackPressed();
        backPressed = 1;
        // authStatus 0 only finishes. Values 1 or 2 route by the "zkp" preference. Any other
        // value does nothing more.
        if (authStatus == 0) {
            finish();
        } else if (authStatus == 1 || authStatus == 2) {
            // An empty or unrecognised "zkp" value starts no screen.
            String zkpData = PrefsUtils.getString("zkp", "");
            if (zkpData.equals("1")) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else if (zkpData.equals("ProductDetailActivity")) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                startActivity(intent);
            } else if (zkpData.equals("AccountOverViewActivity")) {
                Intent intent = new Intent(this, AccountOverViewActivity.class);
                startActivity(intent);
            }
        }
    }
}
