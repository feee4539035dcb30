/*
 * Fragment whose view is a titled bridge web view that loads the discovery page from the
 * application's base URL. Messages sent from the page's JavaScript go to DiscoverJsHandler, which
 * opens a native screen.
 */
package com.seldefen.android.ui.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;

/**
 * 发现fragment
 */
public class DiscoverFragment extends Fragment {

    private BridgeWebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the container's context and no parent, so container must not be null here.
        View view = ViewGroup.inflate(container.getContext(), R.layout.fragment_discover, null);
        //标题
        TextView title = (TextView) view.findViewById(R.id.webview_title);
        title.setText(R.string.look);
        //WebView
        webView = (BridgeWebView) view.findViewById(R.id.webview);
        // JavaScript must be on for the bridge page to run.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setDefaultHandler(new DiscoverJsHandler(this));

        webView.loadUrl(MyApplication.baseUrl + "/views/activity/discoveryInner.html?sh=false");

        return view;
    }
}
