/*
 * Receives messages from the page through the JS bridge, parses each JSON payload with Gson into a
 * DataBean and acts on its className. Both handled names act only while backPressed is 0, so once
 * UserDetailClickListener has handled back, the page can no longer navigate. Other class names are
 * ignored.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.seldefen.android.model.bean.DataBean;
import com.seldefen.android.util.PrefsUtils;

class UserDetailJsHandler extends DefaultHandler {
    final UserDetailActivity activity;

    UserDetailJsHandler(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        DataBean dataBean = gson.fromJson(data, DataBean.class);
        String className = dataBean.getClassName();
        if (className.equals("TestViewController")) {
            if (activity.backPressed == 0) {
                String zkp = PrefsUtils.getString("zkp", "");
                // When "zkp" is "1", the "type_name" preference picks the target: "2" opens
                // NBindActivity, "3" NoMoneyActivity and "4" SafeActivity, each with its own fixed
                // extra, and any other value opens MainActivity. For example, "3" opens
                // NoMoneyActivity with uTOn set.
                if (zkp.equals("1")) {
                    // 跳转首页
                    String type_name = PrefsUtils.getString("type_name", "");
                    if("2".equals(type_name)){
                        Intent intent = new Intent(activity, NBindActivity.class);
                        intent.putExtra("uTOnb", "wawa");
                        activity.startActivity(intent);
                    }else if("3".equals(type_name)){
                        Intent intent = new Intent(activity, NoMoneyActivity.class);
                        intent.putExtra("uTOn", "yaya");
                        activity.startActivity(intent);
                    }else if("4".equals(type_name)){
                        Intent intent = new Intent(activity, SafeActivity.class);
                        intent.putExtra("uTOm", "haha");
                        activity.startActivity(intent);
                    }else{
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                } else if (zkp.equals("ProductDetailActivity")) {
                    activity.startActivity(new Intent(activity, ProductDetailActivity.class));
                } else if (zkp.equals("AccountOverViewActivity")) {
                    activity.startActivity(new Intent(activity, AccountOverViewActivity.class));
                }
            }
        } else if (className.equals("实名失败")) {
            // A failed verification closes the screen, unless back was already pressed.
            if(activity.backPressed == 0) {
                activity.finish();
            }
        }
    }
}
