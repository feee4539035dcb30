package com.seldefen.android.ui.activity;

import android.content.Intent;

import com.seldefen.android.api.request.JyjlResult;
import com.seldefen.android.api.request.TitleContentInfo;
import com.seldefen.android.model.bean.JYJLBean;
import com.seldefen.android.model.bean.TypeBean;

import java.util.List;

/**
 * 查询交易记录实现类
 */
class TradeListTask implements Runnable {
        final AddMoneyHandler activity;
        final TitleContentInfo request;
        TradeListTask(AddMoneyHandler activity, TitleContentInfo request) {
            this.activity = activity;
            this.request = request;
        }
        /**
         * Null response shows the network error, success false shows the server's message, and
         * success true builds the item list.
         */
        public void run(){
            JyjlResult response = activity.activity.apiClient.fetchTradeRecords(request);
            if (response != null && response.success) {
                int jylang = response.jyjl.getBody().getTradeInfo().size();
                // An empty trade list only shows a toast, and typeList keeps its previous contents.
                if (jylang <= 0) {
                    activity.activity.runOnUiThread(new NoTradeRecordTask(this));
                } else {
                    List<JYJLBean.BodyBean.TradeInfoBean> alltrade= response.jyjl.getBody().getTradeInfo();
                    // Items is cleared first so each run replaces the list instead of appending to
                    // it.
                    activity.activity.typeList.clear();
                    // The first record row, the latest trade; a date group may hold no rows.
                    JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean obs = null;
                    for(int i = 0 ; i<jylang ; i++) {
                        String alljytradeInfo = alltrade.get(i).getDate();
                        // Each group adds a type-0 date header, then one type-1 row per entry;
                        // e.g. groups of 3 and 2 entries give 7 items.
                        TypeBean bin = new TypeBean(0, alljytradeInfo);
                        activity.activity.typeList.add(bin);
                        List<JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean> alistTrade = alltrade.get(i).getPagingData().getDataList();
                        for (int j = 0; j < alistTrade.size(); j++) {
                            JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean li = alistTrade.get(j);
                            TypeBean b = new TypeBean(1,li);
                            activity.activity.typeList.add(b);
                            if (obs == null) {
                                obs = li;
                            }
                        }
                    }
                    // Date groups without any row count as no trade record.
                    if (obs == null) {
                        activity.activity.runOnUiThread(new NoTradeRecordTask(this));
                        return;
                    }
                    Intent jyxq = new Intent(activity.activity, TradeDetailsActivity.class);
                    jyxq.putExtra("jylx00", "充值");
                    jyxq.putExtra("jybh00",obs.getTrdNum() );
                    jyxq.putExtra("jyje00", obs.getTrdAmount()+"");
                    jyxq.putExtra("jyjg00", "交易处理中");
                    jyxq.putExtra("cjsj00", obs.getPreTime());
                    jyxq.putExtra("zzsj00", obs.getEndTime());
                    jyxq.putExtra("add_m", "1");
                    activity.activity.startActivity(jyxq);
                }
            } else if (response != null && !response.success) {
                activity.activity.runOnUiThread(new TradeErrorTask(this, response));
            } else {
                activity.activity.runOnUiThread(new TradeNetworkErrorTask(this));
            }

        }
    }
