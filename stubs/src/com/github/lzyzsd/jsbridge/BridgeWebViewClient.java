/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written for this project's build
 * from the app's own calls. It has only the members the app uses.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The client a BridgeWebView needs: once a page has loaded it adds the page side of the bridge
 * (window.WebViewJavascriptBridge.send). Subclasses that override shouldOverrideUrlLoading keep it.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectPageBridge();
    }
}
