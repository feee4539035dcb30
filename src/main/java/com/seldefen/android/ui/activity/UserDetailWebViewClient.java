package com.seldefen.android.ui.activity;

import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

class UserDetailWebViewClient extends BridgeWebViewClient {
    final UserDetailActivity activity;

    UserDetailWebViewClient(UserDetailActivity activity, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL the bridge client handled (its own messages) is not loaded as a page; every other
        // URL is loaded here.
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        // The URL sets authStatus, which the back button reads later: 1 on success, 2 on
        // failure. Other URLs leave it unchanged.
        if (url.contains("realNameAuthSuccess")) {
            activity.authStatus = 1;
        } else if (url.contains("realNameAuthFail")) {
            activity.authStatus = 2;
        }
        view.loadUrl(url);
        // Returning true keeps the load inside this view.
        return true;
    }
}
