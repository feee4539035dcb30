/*
 * Watches URL loads in the invest BridgeWebView. After the bridge's own handling, a URL containing
 * Success or Fail sets the result title and marks state as 1. Until that happens, each URL is
 * loaded into the same view by hand.
 */
package com.seldefen.android.ui.activity;

import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * 投资界面的webview客户端的处理
 */
class InvestWebViewClient extends BridgeWebViewClient {


    final InvestActivity activity;

    InvestWebViewClient(InvestActivity activity, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL the bridge client handled (its own messages) is not loaded as a page.
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        // Once state is 1, further URLs are neither loaded nor passed on, so the result page
        // stays. For example, a URL containing Fail sets the title 购买失败, is loaded, and blocks
        // every later link.
        if (activity.state != 1) {
            if (url.contains("Success")) {
                activity.titleView.setText("购买成功");
                activity.state = 1;
            } else if (url.contains("Fail")) {
                activity.titleView.setText("购买失败");
                activity.state = 1;
            }
            view.loadUrl(url);
        }
        return true;
    }

}
