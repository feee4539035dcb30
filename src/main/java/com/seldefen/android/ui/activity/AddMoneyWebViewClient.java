package com.seldefen.android.ui.activity;

import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * Tracks the recharge outcome from the URLs the page navigates to, using a substring match.
 */
class AddMoneyWebViewClient extends BridgeWebViewClient {

    final AddMoneyActivity activity;

    AddMoneyWebViewClient(AddMoneyActivity activity, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL the bridge client handled (its own messages) is not loaded as a page.
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        // Once stopLoading is 1, every later URL is consumed without loading. The URL that sets it
        // still loads, because this check runs first.
        if (activity.stopLoading == 1) {
            return true;
        } else if (url.contains("rechargeSuccess")) {
            // payStatus 1 means success, 2 means failure and 3 is set together with stopLoading 1.
            activity.payStatus = 1;
        } else if (url.contains("rechargeFail")) {
            activity.payStatus = 2;
        } else if (url.contains("treatmentl")) {
            activity.stopLoading = 1;
            activity.payStatus = 3;
        }
        view.loadUrl(url);
        return true;
    }
}
