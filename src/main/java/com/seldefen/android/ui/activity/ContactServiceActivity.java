/*
 * Shows the contact-service page from the app's base URL in a web view with JavaScript turned on.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;

public class ContactServiceActivity extends BaseActivity {
    private WebView webView;
    private ImageView backView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        initViews();
    }

    private void initViews() {
        backView = (ImageView) findViewById(R.id.backoff);
        TextView titleView = (TextView) findViewById(R.id.webview_title);
        titleView.setText(R.string.contact);

        backView.setOnClickListener(new ContactServiceBackListener(this));

        webView = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled before loadUrl so the page's scripts can run once it loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Appending the boolean produces "?sh=false", so the address ends in
        // contactService.html?sh=false.
        webView.loadUrl(MyApplication.baseUrl + "/views/common/contactService.html?sh=" + false);
    }
}
