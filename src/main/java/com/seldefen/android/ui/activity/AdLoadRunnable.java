package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AdResult;
import com.seldefen.android.api.request.SignedKeyInfo;
import com.seldefen.android.model.bean.AdBean;

import java.util.List;

/**
 * Loads a further ad page off the UI thread and appends it to the existing lists. UI updates are
 * posted through runOnUiThread.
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
        AdResult response = owner.activity.apiClient.fetchIdentity(request);
        if (response != null && response.success) {
            // Each entry is appended to ads, and its title, time and content go to titles, names
            // and links. The four lists therefore stay aligned by index.
            List<AdBean.BodyBean.PagingDataBean.DataListBean> ads = response.ad.getBody().getPagingData().getDataList();
            owner.activity.ads.addAll(ads);
            for (AdBean.BodyBean.PagingDataBean.DataListBean data : ads) {
                String title = data.getNewsTitle();
                String time = data.getNewsTime();
                String content = data.getNewsContent();
                owner.activity.titles.add(title);
                owner.activity.names.add(time);
                owner.activity.links.add(content);
            }
            owner.activity.runOnUiThread(new AdNotifyRunnable(this));
        } else if (response != null && !response.success) {
            owner.activity.runOnUiThread(new AdErrorRunnable(this, response));
        } else {
            owner.activity.runOnUiThread(new AdNetworkErrorRunnable(this));
        }
    }
}
