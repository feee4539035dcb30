/*
 * Default handler for messages from the recharge page's JavaScript bridge. Gson parses each
 * message into a DataBean, and its className picks the action. "TestViewController" opens the
 * screen named by the "zkp" preference. The recharge-failure name finishes the activity. The
 * check-result name starts a TradeListTask on a new thread for page 1 of "CO" records. Each action
 * runs only while backFlag is still 0, so once back has been clicked, bridge messages have no
 * effect.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.seldefen.android.R;
import com.seldefen.android.api.request.TitleContentInfo;
import com.seldefen.android.model.bean.DataBean;
import com.seldefen.android.util.PrefsUtils;

class AddMoneyHandler extends DefaultHandler {
    final AddMoneyActivity activity;

    AddMoneyHandler(AddMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        Gson gson = new Gson();
        DataBean dataBean = gson.fromJson(data, DataBean.class);
        String className = dataBean.getClassName();
        if (className.equals("TestViewController")) {
            if (activity.backFlag == 0) {
                // The routing is the same as the back click in AddMoneyClickListener, and an empty
                // or unrecognised value does nothing.
                String zkpData = PrefsUtils.getString("zkp", "");
                if (zkpData.equals("1")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                } else if (zkpData.equals("AccountOverViewActivity")) {
                    Intent intent = new Intent(activity, AccountOverViewActivity.class);
                    activity.startActivity(intent);
                } else if (zkpData.equals("ProductDetailActivity")) {                    //产品详情
                    Intent intent = new Intent(activity, ProductDetailActivity.class);
                    activity.startActivity(intent);
                }
            }
        } else if (className.equals("充值失败")) {                   //充值失败
            if (activity.backFlag == 0) {
                activity.finish();
            }
        } else if (className.equals("查看充值结果")) {
            if (activity.backFlag == 0) {
                // Same request layout as TradingRecordActivity.loadRecords. Here it is page 1
                // with 10 rows.
                TitleContentInfo request = new TitleContentInfo();
                request.pageIndex = "1";                      //查询第几页
                request.pageSize = "10";                  //查询每页大小
                request.tradeType = "CO";                     //查询类型
                String cusCode = PrefsUtils.getString("cusCode", "");
                // Without a stored customer code, no thread is started and only a toast is shown.
                if (TextUtils.isEmpty(cusCode)) {
                    Toast.makeText(activity, R.string.sjds00, Toast.LENGTH_SHORT).show();
                } else {
                    request.cusCode = cusCode;
                    new Thread(new TradeListTask(this, request)).start();
                }
            }
        }
    }
}
