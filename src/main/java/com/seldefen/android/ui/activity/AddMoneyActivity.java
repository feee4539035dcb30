/*
 * Shows a payment form that arrives as raw HTML in the "FORM" Intent extra, rendered in a
 * BridgeWebView. The WebView gets AddMoneyWebViewClient and AddMoneyHandler, both given this
 * activity, so they can reach its fields. payStatus decides what onBackPressed does. backFlag is
 * set on back, and stopLoading is an int flag kept alongside them.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.seldefen.android.R;
import com.seldefen.android.model.bean.TypeBean;
import com.seldefen.android.util.PrefsUtils;

import java.util.ArrayList;

public class AddMoneyActivity extends BaseActivity {
    ArrayList<TypeBean> typeList = new ArrayList<>();
    int backFlag = 0;
    int payStatus = 0;
    int stopLoading = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmoney);
        ImageView closeClickButton = (ImageView) findViewById(R.id.iv);
        if (closeClickButton != null) {
            closeClickButton.setOnClickListener(new AddMoneyClickListener(this));
        }
        String html = getIntent().getStringExtra("FORM");
        BridgeWebView webView = (BridgeWebView) findViewById(R.id.wv);
        if (webView != null) {
            webView.setWebViewClient(new AddMoneyWebViewClient(this, webView));
            webView.setDefaultHandler(new AddMoneyHandler(this));
            // A null base URL makes the WebView treat the HTML string as an about:blank page, so
            // relative links in the form do not resolve to a server.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, and the branches below then run.
        super.onBackPressed();
        backFlag = 1;
        if (payStatus == 0) {
            finish();
        } else if (payStatus == 1 || payStatus == 2 || payStatus == 3) {
            String zkpData = PrefsUtils.getString("zkp", "");
            if (zkpData.equals("1")) {
                startActivity(new Intent().setClass(this, MainActivity.class));
            } else if (zkpData.equals("AccountOverViewActivity")) {
                startActivity(new Intent().setClass(this, AccountOverViewActivity.class));
            } else if (zkpData.equals("ProductDetailActivity")) {
                startActivity(new Intent().setClass(this, ProductDetailActivity.class));
            }
        }
    }
}
