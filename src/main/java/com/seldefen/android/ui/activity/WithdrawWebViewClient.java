package com.seldefen.android.ui.activity;

import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * 提取的H5客户端的处理
 */
class WithdrawWebViewClient extends BridgeWebViewClient {

    final GetMoneyOtherActivity activity;

    WithdrawWebViewClient(GetMoneyOtherActivity activity, BridgeWebView webView) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The bridge client sees every URL first; a URL it handled is not loaded as a page.
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        // Case-sensitive substring checks set withdrawStatus to 1 on success or 2 on failure,
        // which GetMoneyOtherBackListener reads.
        if (url.contains("withdrawalsSuccess")){
            activity.withdrawStatus = 1;
        } else if (url.contains("withdrawalsFail")){
            activity.withdrawStatus = 2;
        }
        view.loadUrl(url);
        // Every other URL is loaded into this view by hand, so true is returned.
        return true;
    }

}
