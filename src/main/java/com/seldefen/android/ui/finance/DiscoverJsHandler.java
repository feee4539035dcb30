/*
 * Bridge handler that parses each JSON message from the discovery page into a DataBean and opens
 * DiscoverMoreActivity, with its className as url and its comFrom as name.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.seldefen.android.model.bean.DataBean;
import com.seldefen.android.ui.activity.DiscoverMoreActivity;

class DiscoverJsHandler extends DefaultHandler {
    final DiscoverFragment fragment;

    DiscoverJsHandler(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        // This one literal test message is ignored, and any other text is treated as JSON; s must
        // not be null.
        if (!s.trim().equals("Hello from JS button")) {
            //解析json数据
            DataBean dataBean = new Gson().fromJson(s, DataBean.class);
            String url = dataBean.getClassName();
            String comFrom = dataBean.getComFrom();
            Intent intent = new Intent(fragment.getActivity(), DiscoverMoreActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("name", comFrom);
            fragment.startActivity(intent);
        }
    }
}
