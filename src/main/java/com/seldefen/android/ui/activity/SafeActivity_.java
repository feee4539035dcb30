/*
 * Shows the security page served under MyApplication.baseUrl in a WebView with JavaScript enabled,
 * using UrlLoadingWebViewClient as its client. The back icon, when the layout has one, gets a
 * SafeBackClickListener.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;

public class SafeActivity_ extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_);
        ImageView backButton = (ImageView) findViewById(R.id.iv);
        if (backButton != null) {//安全中心返回
            backButton.setOnClickListener(new SafeBackClickListener(this));
        }
        WebView webView = (WebView) findViewById(R.id.wv);
        if (webView != null) {
            webView.setWebViewClient(new UrlLoadingWebViewClient(this));// 支持内部加载
        }
        //webview加载网页
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 激活javascript支持
        // The query sh=false is part of the address requested from baseUrl.
        webView.loadUrl(MyApplication.baseUrl + "/views/common/security.html?sh=false");
    }
}
