/*
 * Runs the first ad list load and hands the outcome to one of four runnables posted to the UI
 * thread. On success it stores pageCount from the paging data. A total of zero shows the empty
 * view. Otherwise it refills the text lists, appends the entries to ads and lets
 * AdListShowRunnable build the adapter. An unsuccessful response goes to AdListErrorRunnable, and
 * a null response goes to AdListNetworkErrorRunnable.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AdResult;
import com.seldefen.android.api.request.SignedKeyInfo;
import com.seldefen.android.model.bean.AdBean;

import java.util.List;

class AdListLoadRunnable implements Runnable {

    final AdListActivity activity;
    final SignedKeyInfo request;

    AdListLoadRunnable(AdListActivity activity, SignedKeyInfo request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        AdResult response = activity.apiClient.fetchNewsList(request);
        if (response != null && response.success) {
            int total = response.ad.getBody().getPagingData().getTotalCount();
            activity.pageCount = response.ad.getBody().getPagingData().getTotalPage();
            // Emptiness is decided by the server's totalCount, not by the size of the returned
            // data list.
            if (total == 0) {
                activity.runOnUiThread(new AdListEmptyRunnable(this));
            } else {
                // The text lists are cleared first, so a repeated load shows only this response's
                // rows.
                activity.contents.clear();
                activity.times.clear();
                activity.titles.clear();
                List<AdBean.BodyBean.PagingDataBean.DataListBean> ads = response.ad.getBody().getPagingData().getDataList();
                activity.ads.addAll(ads);
                // Index i of titles, times and contents describes the same ad.
                for (AdBean.BodyBean.PagingDataBean.DataListBean data : ads) {
                    String title = data.getNewsTitle();
                    String time = data.getNewsTime();
                    String content = data.getNewsContent();
                    activity.titles.add(title);
                    activity.times.add(time);
                    activity.contents.add(content);
                }
                activity.runOnUiThread(new AdListShowRunnable(this));
            }
        } else if (response != null && !response.success) {
            activity.runOnUiThread(new AdListErrorRunnable(this, response));
        } else {
            activity.runOnUiThread(new AdListNetworkErrorRunnable(this));
        }
    }
}
