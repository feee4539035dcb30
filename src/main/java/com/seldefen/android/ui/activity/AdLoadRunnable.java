package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AdResult;
import com.seldefen.android.api.request.SignedKeyInfo;
import com.seldefen.android.model.bean.AdBean;

import java.util.List;

/**
 * Loads a further ad page off the UI thread; AdNotifyRunnable appends it to the existing lists on
 * the UI thread.
 */
class AdLoadRunnable implements Runnable {
    final AdListRefreshListener owner;
    final SignedKeyInfo request;

    AdLoadRunnable(AdListRefreshListener owner, SignedKeyInfo request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        AdResult response = owner.activity.apiClient.fetchNewsList(request);
        if (response != null && response.success) {
            List<AdBean.BodyBean.PagingDataBean.DataListBean> ads = response.ad.getBody().getPagingData().getDataList();
            owner.activity.runOnUiThread(new AdNotifyRunnable(this, ads));
        } else if (response != null && !response.success) {
            // A failed page is asked for again on the next pull.
            owner.activity.page--;
            owner.activity.runOnUiThread(new AdErrorRunnable(this, response));
        } else {
            owner.activity.page--;
            owner.activity.runOnUiThread(new AdNetworkErrorRunnable(this));
        }
    }
}
