/*
 * Shows the server's info disclosure page in a web view with JavaScript enabled. XXPLWebViewClient
 * is set as its client, and the iv image is wired to XXPLBackListener.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;

public class XXPLActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxpl);

        ImageView imgLeft = (ImageView) findViewById(R.id.iv);
        if (imgLeft != null) {
            imgLeft.setOnClickListener(new XXPLBackListener(this));
        }

        WebView webview = (WebView) findViewById(R.id.wv);
        if (webview != null) {
            webview.setWebViewClient(new XXPLWebViewClient(this));
        }
        webview.getSettings().setJavaScriptEnabled(true);
        // The page address is MyApplication.baseUrl followed by the fixed path and the query
        // sh=false.
        webview.loadUrl(MyApplication.baseUrl + "/views/common/infoDisclosure.html?sh=false");
    }
}
