/*
 * Handles bridge messages from the withdraw page, choosing an action by the className of the
 * Gson-parsed DataBean. Both actions are skipped once GetMoneyOtherBackListener has set
 * isBackPressed to 1. TestViewController opens a screen chosen by the zkp preference, and 提现失败
 * finishes the activity. Any other className does nothing.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.seldefen.android.model.bean.DataBean;
import com.seldefen.android.util.PrefsUtils;

/**
 * 提取的js处理
 */
class WithdrawJsHandler extends DefaultHandler {

    final GetMoneyOtherActivity activity;

    WithdrawJsHandler(GetMoneyOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        Gson mapper = new Gson();
        DataBean dataBean = mapper.fromJson(data, DataBean.class);
        String className = dataBean.getClassName();
        if (className.equals("TestViewController")) {
            if (activity.isBackPressed == 0) {
                String zkpData = PrefsUtils.getString("zkp", "");
                if (zkpData.equals("1")){
                    activity.startActivity(new Intent(activity, MainActivity.class));
                } else if (zkpData.equals("AccountOverViewActivity")){
                    activity.startActivity(new Intent(activity, AccountOverViewActivity.class));
                }
            }
            // Returning here keeps a TestViewController message from reaching the failure check
            // below, even when no screen was opened.
            return;
        }

        if (className.equals("提现失败")) {
            if (activity.isBackPressed == 0) {
                activity.finish();
            }
        }
    }

}
