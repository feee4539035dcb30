/*
 * Runs on the UI thread once BannerLoadTask has filled bannerImages. It configures the fragment's
 * banner carousel from that list, turns on auto-play with a delay of 2000 and starts it. Clicks go
 * to BannerClickListener, which receives this task.
 */
package com.seldefen.android.ui.finance;

class BannerSetupTask implements Runnable {
    final BannerLoadTask task;

    BannerSetupTask(BannerLoadTask bannerLoadTask) {
        this.task = bannerLoadTask;
    }

    @Override
    public void run() {
        task.fragment.banner.setImageLoader(task.fragment.new BannerImageLoader());
        task.fragment.banner.setImages(task.fragment.bannerImages);
        task.fragment.banner.isAutoPlay(true);
        task.fragment.banner.setDelayTime(2000);
        task.fragment.banner.setIndicatorGravity(6);
        task.fragment.banner.start();
        task.fragment.banner.setOnBannerClickListener(new BannerClickListener(this));
    }
}
