/*
 * Shows a titled screen whose WebView loads an about page from the server address in
 * MyApplication.baseUrl, with a back icon wired to AboutUsCloseListener. onCreate sets the layout
 * before initViews, because every findViewById call there needs it.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;

public class AboutUsActivity extends BaseActivity {
    private ImageView backButton;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        initViews();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.backoff);
        ((TextView) findViewById(R.id.webview_title)).setText(R.string.aboutus);
        backButton.setOnClickListener(new AboutUsCloseListener(this));
        webView = (WebView) findViewById(R.id.webview);
        // JavaScript is switched on and a basic WebChromeClient attached before the page is
        // loaded, so both apply from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(MyApplication.baseUrl + "/views/common/aboutUs.html?sh=false");
    }
}
