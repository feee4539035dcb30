/*
 * Keeps link navigation inside the WebView. Each requested URL is logged, loaded into the same
 * view and reported as handled by returning true.
 */
package com.seldefen.android.ui.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingWebViewClient extends WebViewClient {

    final SafeActivity_ activity;

    UrlLoadingWebViewClient(SafeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("TAG", "shouldOverrideUrlLoading: url=" + url);
        view.loadUrl(url);
        return true;
    }
}
