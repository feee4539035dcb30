/*
 * Shows the registration agreement from a bundled HTML file in a WebView with JavaScript enabled,
 * and gives the back icon, when the layout has one, a RegularBackClickListener.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.seldefen.android.R;

/**
 * 注册协议
 */
public class RegularActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ImageView backButton = (ImageView) findViewById(R.id.iv);
        if (backButton != null) {//注册协议返回
            backButton.setOnClickListener(new RegularBackClickListener(this));
        }
        WebView webView = (WebView) findViewById(R.id.wv);
        webView.getSettings().setJavaScriptEnabled(true); // 激活javascript支持
        String url = "file:///android_asset/registerAgreement.html";
        try {
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
