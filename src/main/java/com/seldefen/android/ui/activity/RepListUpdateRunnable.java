/*
 * Appends a further page of repayments to MyAssetsDetailActivity on the UI thread. It relies on
 * the repayItems list and repayAdapter that DetailUpdateRunnable created. A failure shows the
 * server's message and a null response a network error.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.api.request.MyAssetsDetailResult;
import com.seldefen.android.model.bean.MyAssetsDetailBean;
import com.seldefen.android.util.ToastUtils;

import java.util.List;

class RepListUpdateRunnable implements Runnable {
    final RepListFetchTask parentTask;
    final MyAssetsDetailResult response;

    RepListUpdateRunnable(RepListFetchTask parentTask, MyAssetsDetailResult response) {
        this.parentTask = parentTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (response != null && response.success) {
            List<MyAssetsDetailBean.BodyBean.PrdInfoBean.RepListBean.DataListBean> dataList =
                    response.myAssetsDetail.getBody().getPrdInfo().getRepList().getDataList();
            this.parentTask.activity.repayItems.addAll(dataList);
            // page advances only for a non-empty page, for example from 2 after the first load to
            // 3 after the next. An empty page keeps the number and shows the no-more-data toast.
            if (dataList.size() != 0) {
                this.parentTask.activity.repayAdapter.notifyDataSetChanged();
                this.parentTask.activity.page++;
            } else {
                ToastUtils.showText(this.parentTask.activity, this.parentTask.activity.getString(R.string.main_nomoredata));
            }
        } else if (response != null && !response.success) {
            ToastUtils.showText(this.parentTask.activity, response.myAssetsDetail.getHead().getErrorMessage());
        } else {
            ToastUtils.showText(this.parentTask.activity, this.parentTask.activity.getString(R.string.getneterror2));
        }
        // This runs after every outcome, so the pull-to-refresh indicator started from
        // DetailRefreshListener always stops.
        this.parentTask.activity.repayListView.onRefreshComplete();
    }
}
