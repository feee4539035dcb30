/*
 * Shows the help centre page, taken from MyApplication.baseUrl, in a WebView with JavaScript on,
 * under a toolbar titled with the helpercenter string; the back icon is handled by
 * HelpCenterBackListener.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;

public class HelpCenterActivity extends BaseActivity {
    private Toolbar toolbar;
    private ImageView backButton;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        initViews();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        backButton = (ImageView) findViewById(R.id.backoff);
        TextView titleView = (TextView) findViewById(R.id.webview_title);
        titleView.setText(R.string.helpercenter);
        backButton.setOnClickListener(new HelpCenterBackListener(this));
        webView = (WebView) findViewById(R.id.webview);
        // JavaScript is switched on before loadUrl so that the page's scripts run from its first
        // load.
        webView.getSettings().setJavaScriptEnabled(true);
        WebChromeClient chromeClient = new WebChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(MyApplication.baseUrl + "/views/helpCenter.html?sh=false");
    }
}
