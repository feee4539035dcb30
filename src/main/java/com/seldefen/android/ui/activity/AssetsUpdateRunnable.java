/*
 * Applies an in-progress holdings page to MyAssetsActivity on the UI thread. A successful page is
 * appended to inProgressItems, a failed response shows the server's message from its head, and a
 * null response shows the generic network error.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.api.request.MyAssetsListResult;
import com.seldefen.android.model.bean.MyAssetsListBean;
import com.seldefen.android.util.ToastUtils;

import java.util.List;

class AssetsUpdateRunnable implements Runnable {
    final AssetsFetchTask parentTask;
    final MyAssetsListResult response;

    AssetsUpdateRunnable(AssetsFetchTask parentTask, MyAssetsListResult response) {
        this.parentTask = parentTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (response != null && response.success) {
            List<MyAssetsListBean.BodyBean.InvestmentListBean.DataListBean> dataList =
                    response.myAssetsList.getBody().getInvestmentList().getDataList();
            // Items are appended rather than replacing the list, so rows from earlier pages
            // remain.
            this.parentTask.activity.inProgressItems.addAll(dataList);
            // inProgressPage advances only for a non-empty page. An empty page leaves the page
            // number unchanged and shows the no-more-data toast.
            if (dataList.size() != 0) {
                this.parentTask.activity.inProgressAdapter.notifyDataSetChanged();
                this.parentTask.activity.inProgressPage++;
            } else {
                ToastUtils.showText(this.parentTask.activity, this.parentTask.activity.getString(R.string.main_nomoredata));
            }
        } else if (response != null && !response.success) {
            ToastUtils.showText(this.parentTask.activity, response.myAssetsList.getHead().getErrorMessage());
        } else {
            ToastUtils.showText(this.parentTask.activity, this.parentTask.activity.getString(R.string.getneterror2));
        }
        // This runs after each of the three outcomes, so the pull-to-refresh indicator always
        // stops.
        this.parentTask.activity.inProgressListView.onRefreshComplete();
    }
}
