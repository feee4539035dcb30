package com.seldefen.android.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * webview的客户端的处理
 */

class DiscoverMoreWebViewClient extends WebViewClient {

    final DiscoverMoreActivity activity;

    DiscoverMoreWebViewClient(DiscoverMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded into this same WebView, so the WebView does not load it again.
        view.loadUrl(url);
        return true;
    }

}
