package com.seldefen.android.ui.activity;

import com.seldefen.android.model.bean.AdBean;

import java.util.List;

/**
 * Runs on the UI thread: appends the page's rows, redraws the list, then ends the pull.
 */
class AdNotifyRunnable implements Runnable {
    final AdLoadRunnable owner;
    final List<AdBean.BodyBean.PagingDataBean.DataListBean> ads;

    AdNotifyRunnable(AdLoadRunnable owner, List<AdBean.BodyBean.PagingDataBean.DataListBean> ads) {
        this.owner = owner;
        this.ads = ads;
    }

    @Override
    public void run() {
        // Each entry is appended to ads, and its title, time and content go to titles, times
        // and contents. The four lists therefore stay aligned by index.
        owner.owner.activity.ads.addAll(ads);
        for (AdBean.BodyBean.PagingDataBean.DataListBean data : ads) {
            String title = data.getNewsTitle();
            String time = data.getNewsTime();
            String content = data.getNewsContent();
            owner.owner.activity.titles.add(title);
            owner.owner.activity.times.add(time);
            owner.owner.activity.contents.add(content);
        }
        owner.owner.activity.adapter.notifyDataSetChanged();
        owner.owner.activity.adListView.onRefreshComplete();
    }
}
