/*
 * Requests coupons through the activity's API client with the given RegionInfo and posts the
 * result, even a null one, to CouponLoadedTask on the UI thread; success is not judged here.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.CouponResult;
import com.seldefen.android.api.request.RegionInfo;

/**
 * 优惠券加载
 */
class CouponLoadTask implements Runnable {

    final ChooseCouponActivity activity;
    final RegionInfo request;

    CouponLoadTask(ChooseCouponActivity activity, RegionInfo request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        CouponResult result = activity.apiClient.fetchRewards(request);
        activity.runOnUiThread(new CouponLoadedTask(this, result));
    }

}
