/*
 * Shows the product service agreement as a web page. The URL is built from
 * MyApplication.resourcePath, the prdCode extra, the saved cusCode and the trdNum extra, and is
 * loaded into a WebView with UTF-8 text, JavaScript on and an AgreementWebViewClient. The back
 * icon closes the screen through AgreementCloseListener.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.util.PrefsUtils;

public class ProductAgreementActivity extends BaseActivity {
	private ImageView backButton;
	private String url;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		backButton = (ImageView) findViewById(R.id.backoff);
		backButton.setOnClickListener(new AgreementCloseListener(this));
		TextView titleView = (TextView) findViewById(R.id.webview_title);
		titleView.setText("服务协议");
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new AgreementWebViewClient(this));
		String prdCode = getIntent().getStringExtra("prdCode");
		String trdNum = getIntent().getStringExtra("trdNum");
		String cusCode = PrefsUtils.getString("cusCode", "");
		// prdCode is always appended, while cusCode and trdNum are added only when non-empty. For
		// example, prdCode P1 with cusCode C9 and no trdNum gives resourcePath +
		// "/product/agrHtml/?prdCode=P1&cusCode=C9".
		url = MyApplication.resourcePath + "/product/agrHtml/?prdCode=" + prdCode;
		if (!TextUtils.isEmpty(cusCode)) {
			url += ("&cusCode=" + cusCode);
		}
		if (!TextUtils.isEmpty(trdNum)) {
			url += ("&trdNum=" + trdNum);
		}
		Log.d("url", url);
		webView.loadUrl(url);
	}

}
