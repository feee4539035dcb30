/*
 * Runs on a background thread, fetches home-screen banners through the main activity's apiClient
 * and fills HomeFragment's banner lists. A null result posts ShowNetErrorRunnable. An unsuccessful
 * result posts ShowResponseErrorRunnable. A successful one rebuilds the URI, link, title and image
 * lists, then posts BannerSetupTask to the UI thread.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.KeyValuePair;
import com.seldefen.android.api.request.VpResult;
import com.seldefen.android.model.bean.VPBean;

import java.util.ArrayList;
import java.util.List;

class BannerLoadTask implements Runnable {
    final HomeFragment fragment;
    final KeyValuePair request;

    BannerLoadTask(HomeFragment fragment, KeyValuePair request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void run() {
        VpResult vpResult = fragment.mainActivity.apiClient.fetchBanners(request);
        if (vpResult == null || !vpResult.success) {
            // Inside this branch the result is null or unsuccessful, so this test is true only for
            // null. A non-null failure falls through to the response-error post.
            if (vpResult == null || vpResult.success) {
                fragment.mainActivity.runOnUiThread(new ShowNetErrorRunnable(this));
                return;
            }
            fragment.mainActivity.runOnUiThread(new ShowResponseErrorRunnable(this, vpResult));
            return;
        }
        List<VPBean.BodyBean.PagingDataBean.DataListBean> dataListBeen = vpResult.vp.getBody().getPagingData().getDataList();
        // Fresh lists are assigned on each run rather than cleared. The URI, link and title lists
        // stay index-aligned, with entry i of each taken from the same data item.
        fragment.bannerUris = new ArrayList<>();
        fragment.bannerLinks = new ArrayList<>();
        fragment.bannerTitles = new ArrayList<>();
        fragment.bannerImages = new ArrayList<>();
        for (VPBean.BodyBean.PagingDataBean.DataListBean dataListBean : dataListBeen) {
            fragment.bannerUris.add(dataListBean.getResUri());
            fragment.bannerLinks.add(dataListBean.getResLink());
            fragment.bannerTitles.add(dataListBean.getResName());
        }
        // 轮播最多显示前五张图片
        if (fragment.bannerUris.size() >= 6) {
            // With 7 entries only indices 0 to 4 are copied; with exactly 5 or fewer the else
            // branch copies them all.
            fragment.bannerImages.add(fragment.bannerUris.get(0));
            fragment.bannerImages.add(fragment.bannerUris.get(1));
            fragment.bannerImages.add(fragment.bannerUris.get(2));
            fragment.bannerImages.add(fragment.bannerUris.get(3));
            fragment.bannerImages.add(fragment.bannerUris.get(4));
        } else {
            fragment.bannerImages.addAll(fragment.bannerUris);
        }
        // BannerSetupTask reads bannerImages, so it is posted only after that list is complete.
        fragment.mainActivity.runOnUiThread(new BannerSetupTask(this));
    }
}
