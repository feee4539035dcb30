/*
 * Intercepts every URL load in the agreement WebView and opens MainActivity with its home fragment
 * instead, without finishing the agreement screen.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient extends WebViewClient {
    final ProductAgreementActivity activity;
    AgreementWebViewClient(ProductAgreementActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent1 = new Intent(activity, MainActivity.class);
        intent1.putExtra("whichFragment", "homeFragment");
        activity.startActivity(intent1);
        // True stops the WebView from loading the URL itself.
        return true;
    }
}
