/*
 * Loads the first page of trade records using the request as the activity already holds it, and
 * posts every UI change with runOnUiThread. A non-empty result is flattened into date headers and
 * record rows and handed to TradeRecordAdapterSetupTask, which swaps it into the list and sets up
 * pull-up loading. Empty, failed and null results each post their own UI task.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.JyjlResult;
import com.seldefen.android.model.bean.JYJLBean;
import com.seldefen.android.model.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

class TradeRecordLoadTask implements Runnable {
    final TradingRecordActivity activity;
    /**
     * type and account are not read in run; the load-more task reaches them through the refresh
     * listener and uses them to refill the request for later pages.
     */
    final String type;
    final String account;

    TradeRecordLoadTask(TradingRecordActivity activity, String type, String account) {
        this.activity = activity;
        this.type = type;
        this.account = account;
    }

    @Override
    public void run() {
        JyjlResult response = activity.apiClient.fetchTradeRecords(activity.request);
        // 解析信息
        if (response != null && response.success) {
            final int size = response.jyjl.getBody().getTradeInfo().size();
            // A success with no dates means there are no records, so the list is hidden behind the
            // no-data view.
            if (size <= 0) {
                activity.runOnUiThread(new TradeRecordEmptyTask(this));
            } else {
                List<JYJLBean.BodyBean.TradeInfoBean> info = response.jyjl.getBody().getTradeInfo();
                // The first page is built apart; on the UI thread it replaces the list rather than
                // appending to it.
                final List<TypeBean> firstPage = new ArrayList<>();
                // Each date group becomes a viewtype 0 header holding the date string, followed by
                // one viewtype 1 row per record. For example, groups of 3 and 2 records give 7
                // items: a header, 3 rows, a header, then 2 rows.
                for (int x = 0; x < size; x++) {
                    final String date = info.get(x).getDate();
                    final TypeBean dateItem = new TypeBean(0, date);
                    firstPage.add(dateItem);
                    List<JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean> records = info.get(x).getPagingData().getDataList();
                    for (int y = 0; y < records.size(); y++) {
                        JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean record = records.get(y);
                        final TypeBean recordItem = new TypeBean(1, record);
                        firstPage.add(recordItem);
                    }
                }
                // records is filled and the adapter built on the UI thread, where the attached
                // adapter reads records.
                activity.runOnUiThread(new TradeRecordAdapterSetupTask(this, firstPage));
            }
        } else if (response != null && !response.success) {
            // When success is false, the server's message is shown; a null response gets a fixed
            // error string.
            activity.runOnUiThread(new TradeRecordErrorMessageTask(this, response));
        } else {
            activity.runOnUiThread(new TradeRecordFailTask(this));
        }
    }
}
