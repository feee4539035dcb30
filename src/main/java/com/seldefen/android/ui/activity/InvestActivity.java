/*
 * A product purchase screen. It loads the HTML in the "payForm" extra into a BridgeWebView, with
 * InvestWebViewClient attached and an InvestJsHandler given the "prdCode" extra. It also prepares
 * an intent to ProductDetailActivity for that product. On back, the text in titleView decides the
 * target: the original title closes the screen, and any other text opens the product detail.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.seldefen.android.R;

public class InvestActivity extends BaseActivity {
    Intent detailIntent;
    int state = 0;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest);
        initViews();
    }

    private void initViews() {
        Intent incoming = getIntent();
        String ldata = incoming.getStringExtra("payForm");
        String prdCode = incoming.getStringExtra("prdCode");
        BridgeWebView wv = (BridgeWebView) findViewById(R.id.wv);
        ImageView toolbarImage = (ImageView) findViewById(R.id.backoff);
        titleView = (TextView) findViewById(R.id.webview_title);
        // This literal must match the one in onBackPressed, since that comparison tells whether
        // the title has been changed.
        titleView.setText("产品购买");

        // Built once, up front, so that onBackPressed can start it without reading the extras
        // again.
        detailIntent = new Intent(this, ProductDetailActivity.class);
        detailIntent.putExtra("prdCode", prdCode);

        toolbarImage.setOnClickListener(new InvestClickListener(this));

        if (wv != null) {
            wv.setWebViewClient(new InvestWebViewClient(this, wv));
            wv.setDefaultHandler(new InvestJsHandler(this, prdCode));

            wv.loadDataWithBaseURL(null, ldata, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (TextUtils.equals("产品购买", titleView.getText())) {
            finish();
        } else {
            startActivity(detailIntent);
        }
    }
}
