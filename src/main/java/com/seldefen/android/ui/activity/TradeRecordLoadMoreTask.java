/*
 * Fetches the next page of trade records and hands the append to the UI thread. It reaches the
 * activity through the listener, the setup task and the first-load task. It rewrites the shared
 * request for the new page, flattens the response into headers and rows in recordsFiltered, and
 * drops a date header that repeats the last one shown. Empty, failed and null responses each post
 * their own UI task, and each of those tasks ends the pull.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.JyjlResult;
import com.seldefen.android.model.bean.JYJLBean;
import com.seldefen.android.model.bean.TypeBean;

import java.util.List;

class TradeRecordLoadMoreTask implements Runnable {
    final TradeRecordRefreshListener listener;

    TradeRecordLoadMoreTask(TradeRecordRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The page index advances before the call; a failed page moves it back, so the next pull
        // asks for that page again.
        listener.task.task.activity.pageIndex++;
        listener.task.task.activity.request.pageIndex = "" + listener.task.task.activity.pageIndex;
        // The request is refilled on every page with the type and account the first load was
        // created with, and with a page size of 10.
        listener.task.task.activity.request.pageSize = "10";
        listener.task.task.activity.request.tradeType = listener.task.task.type;
        listener.task.task.activity.request.cusCode = listener.task.task.account;
        JyjlResult response = listener.task.task.activity.apiClient.fetchTradeRecords(listener.task.task.activity.request);
        // 解析信息
        if (response != null && response.success) {
            List<JYJLBean.BodyBean.TradeInfoBean> info = response.jyjl.getBody().getTradeInfo();
            // A success with no dates is treated as the end of the data.
            if (info.size() <= 0) {
                listener.task.task.activity.runOnUiThread(new TradeRecordLoadCompleteTask(this));
            } else {
                // recordsFiltered is reused between pages, so it is cleared before this page is
                // flattened the same way as the first page.
                listener.task.task.activity.recordsFiltered.clear();
                for (int x = 0; x < info.size(); x++) {
                    String date = info.get(x).getDate();
                    TypeBean dateItem = new TypeBean(0, date);
                    listener.task.task.activity.recordsFiltered.add(dateItem);
                    List<JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean> records = info.get(x).getPagingData().getDataList();
                    for (int y = 0; y < records.size(); y++) {
                        JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean record = records.get(y);
                        final TypeBean recordItem = new TypeBean(1, record);
                        listener.task.task.activity.recordsFiltered.add(recordItem);
                    }
                }
                // recordsAll collects only the date headers already in records, so its last item
                // is the newest date shown. This relies on records holding at least one header, as
                // a non-empty first page starts with one.
                listener.task.task.activity.recordsAll.clear();
                for (TypeBean bean : listener.task.task.activity.records) {
                    if (bean.getViewtype() == 0) {
                        listener.task.task.activity.recordsAll.add(bean);
                    }
                }
                // 新一页的首个日期与已有最后日期相同时，去掉重复的日期标题
                if (((String) listener.task.task.activity.recordsAll.get(listener.task.task.activity.recordsAll.size() - 1).getObj()).equals(
                        (String) listener.task.task.activity.recordsFiltered.get(0).getObj())) {
                    // For example, if records ends under header D and the new page starts with
                    // header D, that header is dropped and the new rows continue under the
                    // existing D.
                    listener.task.task.activity.recordsFiltered.remove(0);
                }
                // Appended on the UI thread, where the adapter reads records.
                listener.task.task.activity.runOnUiThread(new TradeRecordRefreshDoneTask(this));
            }
        } else if (response != null && !response.success) {
            listener.task.task.activity.pageIndex--;
            listener.task.task.activity.runOnUiThread(new TradeRecordLoadErrorTask(this, response));
        } else {
            // A null response also moves the page index back and shows a fixed string resource.
            listener.task.task.activity.pageIndex--;
            listener.task.task.activity.runOnUiThread(new TradeRecordNoDataTask(this));
        }
    }
}
