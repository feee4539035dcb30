/*
 * Keeps navigation inside XXPLActivity's WebView by loading each requested URL into the same view.
 * It then returns the default WebViewClient answer.
 */
package com.seldefen.android.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class XXPLWebViewClient extends WebViewClient {
    final XXPLActivity activity;

    XXPLWebViewClient(XXPLActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }

}
