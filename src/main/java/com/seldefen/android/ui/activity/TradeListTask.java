/*
 * Fetches trade records on the calling thread and flattens them into the activity's typeList: a
 * type-0 TypeBean for each group's date, followed by a type-1 TypeBean per record in that group.
 * When at least one record exists, it opens TradeDetailsActivity for the first record found, with
 * fixed type and status labels. Empty results, failures and null replies post toast tasks to the
 * UI thread instead.
 */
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
        final AddMoneyHandler handler;
        final TitleContentInfo request;
        TradeListTask(AddMoneyHandler handler, TitleContentInfo request) {
            this.handler = handler;
            this.request = request;
        }
        public void run(){
            JyjlResult response = handler.activity.apiClient.fetchTradeRecords(request);
            if (response != null && response.success) {
                // getTradeInfo() is read before any emptiness check, so a successful reply must
                // carry a non-null body and list.
                int groupCount = response.jyjl.getBody().getTradeInfo().size();
                // An empty trade list only shows a toast, and typeList keeps its previous contents.
                if (groupCount <= 0) {
                    handler.activity.runOnUiThread(new NoTradeRecordTask(this));
                } else {
                    List<JYJLBean.BodyBean.TradeInfoBean> tradeGroups= response.jyjl.getBody().getTradeInfo();
                    // The list is cleared before rebuilding so entries from an earlier query do
                    // not stay ahead of the new dates.
                    handler.activity.typeList.clear();
                    // The first record row, the latest trade; a date group may hold no rows.
                    JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean latestRecord = null;
                    for(int i = 0 ; i<groupCount ; i++) {
                        String date = tradeGroups.get(i).getDate();
                        // Example: groups [d1: r1, r2] and [d2: r3] flatten to d1, r1, r2, d2, r3,
                        // with r1 becoming latestRecord.
                        TypeBean dateItem = new TypeBean(0, date);
                        handler.activity.typeList.add(dateItem);
                        List<JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean> records = tradeGroups.get(i).getPagingData().getDataList();
                        for (int j = 0; j < records.size(); j++) {
                            JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean record = records.get(j);
                            TypeBean recordItem = new TypeBean(1,record);
                            handler.activity.typeList.add(recordItem);
                            if (latestRecord == null) {
                                latestRecord = record;
                            }
                        }
                    }
                    // Date groups without any row count as no trade record.
                    if (latestRecord == null) {
                        // By this point typeList already holds the date headers, so they stay in
                        // the list even though the toast is shown.
                        handler.activity.runOnUiThread(new NoTradeRecordTask(this));
                        return;
                    }
                    // Only the first record feeds the details screen; the type and status extras
                    // are fixed literals, not read from the record.
                    Intent jyxq = new Intent(handler.activity, TradeDetailsActivity.class);
                    jyxq.putExtra("jylx00", "充值");
                    jyxq.putExtra("jybh00",latestRecord.getTrdNum() );
                    // The amount is concatenated with an empty string, so the extra is stored as a
                    // String.
                    jyxq.putExtra("jyje00", latestRecord.getTrdAmount()+"");
                    jyxq.putExtra("jyjg00", "交易处理中");
                    jyxq.putExtra("cjsj00", latestRecord.getPreTime());
                    jyxq.putExtra("zzsj00", latestRecord.getEndTime());
                    jyxq.putExtra("add_m", "1");
                    handler.activity.startActivity(jyxq);
                }
            } else if (response != null && !response.success) {
                // Failure and null replies leave typeList as it was.
                handler.activity.runOnUiThread(new TradeErrorTask(this, response));
            } else {
                handler.activity.runOnUiThread(new TradeNetworkErrorTask(this));
            }

        }
    }
