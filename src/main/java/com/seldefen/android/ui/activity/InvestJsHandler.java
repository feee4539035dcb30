/*
 * Handles bridge messages from the invest web page. Each message is parsed with Gson into a
 * DataBean, and its className picks where to go next. Every message, whatever its className, ends
 * by finishing the activity.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.seldefen.android.model.bean.DataBean;
import com.seldefen.android.util.PrefsUtils;

/**
 * 投资界面的js的处理
 */
class InvestJsHandler extends DefaultHandler {

    final InvestActivity activity;
    final String prdCode;

    InvestJsHandler(InvestActivity activity, String prdCode) {
        this.activity = activity;
        this.prdCode = prdCode;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        Gson mapper = new Gson();
        DataBean dataBean = mapper.fromJson(data, DataBean.class);
        // A message without a className gives null here, and the equals calls below would then
        // throw NullPointerException.
        String className = dataBean.getClassName();
        // Opening the invested items clears isNewUser and passes prdCode with the
        // isFromInvestActivity flag to MyAssetsActivity.
        if (className.equals("查看已投项目")) {
            PrefsUtils.putBoolean("isNewUser", false);
            Intent intent = new Intent(activity, MyAssetsActivity.class);
            intent.putExtra("isFromInvestActivity", true);
            intent.putExtra("prdCode", prdCode);
            activity.startActivity(intent);
        } else if (className.equals("继续投资")) {
            PrefsUtils.putBoolean("isNewUser", false);
            activity.startActivity(activity.detailIntent);
        } else if (className.equals("购买失败")) {
            activity.startActivity(activity.detailIntent);
        }
        // Reached for every className, including unrecognised ones.
        activity.finish();
    }

}
