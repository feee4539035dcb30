/*
 * Opens a web page whose title and address come from the intent's "name" and "url" extras, and
 * resolves relative addresses against the app's base URL.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;

public class DiscoverMoreActivity extends BaseActivity {
    private ImageView backView;
    private WebView webView;
    private String url;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        initViews();
    }

    private void initViews() {
        intent = getIntent();
        backView = (ImageView) findViewById(R.id.backoff);
        TextView titleView = (TextView) findViewById(R.id.webview_title);
        titleView.setText(intent.getStringExtra("name"));
        backView.setOnClickListener(new DiscoverMoreBackListener(this));

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DiscoverMoreWebViewClient(this));
        resolveUrl();
        webView.loadUrl(url);
    }

    /**
     * An address that contains "http" anywhere is kept as it is; any other address gets the base
     * URL in front and "?sh=false" at the end, so "/views/a.html" becomes baseUrl +
     * "/views/a.html?sh=false". The result is stored in url as well as returned, and intent must
     * be set before this runs.
     */
    public String resolveUrl() {
        url = intent.getStringExtra("url");
        if (!url.contains("http")) {
            url = MyApplication.baseUrl + url + "?sh=" + false;
        }
        return url;
    }
}
