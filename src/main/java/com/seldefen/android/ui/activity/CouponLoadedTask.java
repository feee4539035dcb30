/*
 * Applies one page of coupon results to ChooseCouponActivity on the UI thread. A failure toasts
 * either the server message or a network string. A success appends the page's rows, and while
 * refreshEnabled is true it also chooses between the content and empty views, then clears the
 * flag. A non-empty page advances page; an empty page uses hasMore to decide whether to toast that
 * no more data exists.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

import com.seldefen.android.R;
import com.seldefen.android.api.request.CouponResult;
import com.seldefen.android.model.bean.CouponBean;
import com.seldefen.android.util.ToastUtils;

import java.util.List;

/**
 * 优惠券加载完成
 */
class CouponLoadedTask implements Runnable {

    final CouponLoadTask task;
    final CouponResult result;

    CouponLoadedTask(CouponLoadTask task, CouponResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if (result == null || !result.success) {
            if (result != null && !result.success){
                ToastUtils.showText(task.activity, result.coupon.getHead().getErrorMessage());
            } else {
                ToastUtils.showText(task.activity, task.activity.getString(R.string.getneterror2));
            }
        } else {
            List<CouponBean.BodyBean.CpnInfoBean.DataListBean> rows = result.coupon.getBody().getCpnInfo().getDataList();
            if (rows.size() != 0) {
                // Rows are appended, so coupons keeps every earlier page and the adapter shows
                // them all.
                task.activity.coupons.addAll(rows);

                if (task.activity.refreshEnabled) {
                    if (task.activity.coupons.size() == 0) {
                        task.activity.contentView.setVisibility(View.INVISIBLE);
                        task.activity.emptyView.setVisibility(View.VISIBLE);
                    } else {

                        task.activity.contentView.setVisibility(View.VISIBLE);
                        task.activity.emptyView.setVisibility(View.INVISIBLE);
                    }
                    // Cleared so that later pages leave the content and empty view visibility
                    // alone.
                    task.activity.refreshEnabled = false;
                }
                task.activity.couponAdapter.notifyDataSetChanged();
                // The page number advances only when rows came back, so an empty page leaves the
                // next request on the same number.
                task.activity.page++;
            } else {
                if (task.activity.refreshEnabled) {
                    if (task.activity.coupons.size() == 0) {
                        task.activity.contentView.setVisibility(View.INVISIBLE);
                        task.activity.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        task.activity.contentView.setVisibility(View.VISIBLE);
                        task.activity.emptyView.setVisibility(View.INVISIBLE);
                    }
                    task.activity.refreshEnabled = false;
                }
                // With hasMore true, the first empty page only sets it to false silently. Every
                // later empty page then finds it false and shows the no-more-data toast.
                if (!task.activity.hasMore){
                    ToastUtils.showText(task.activity, task.activity.getString(R.string.main_nomoredata));
                } else {
                    task.activity.hasMore = false;
                }
            }
        }
        // Runs on every path, failures included, so the pull-to-refresh indicator always stops.
        task.activity.couponList.onRefreshComplete();
    }

}
