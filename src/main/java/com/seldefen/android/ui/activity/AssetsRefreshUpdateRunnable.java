/*
 * Applies a repaid-holdings page to MyAssetsActivity on the UI thread. A successful page is
 * appended to repaidItems, a failed response shows the server's message from its head, and a null
 * response shows the generic network error.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.R;
import com.seldefen.android.api.request.MyAssetsListResult;
import com.seldefen.android.model.bean.MyAssetsListBean;
import com.seldefen.android.util.ToastUtils;

import java.util.List;

class AssetsRefreshUpdateRunnable implements Runnable {
    final AssetsRefreshFetchTask parentTask;
    final MyAssetsListResult response;

    AssetsRefreshUpdateRunnable(AssetsRefreshFetchTask parentTask, MyAssetsListResult response) {
        this.parentTask = parentTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (response != null && response.success) {
            List<MyAssetsListBean.BodyBean.InvestmentListBean.DataListBean> dataList =
                    response.myAssetsList.getBody().getInvestmentList().getDataList();
            // Items are appended rather than replacing the list, so rows from earlier pages stay
            // visible.
            this.parentTask.activity.repaidItems.addAll(dataList);
            // repaidPage advances only when the page had items. An empty page keeps the same page
            // number and shows the no-more-data toast instead.
            if (dataList.size() != 0) {
                this.parentTask.activity.repaidAdapter.notifyDataSetChanged();
                this.parentTask.activity.repaidPage++;
            } else {
                ToastUtils.showText(this.parentTask.activity, this.parentTask.activity.getString(R.string.main_nomoredata));
            }
        } else if (response != null && !response.success) {
            ToastUtils.showText(this.parentTask.activity, response.myAssetsList.getHead().getErrorMessage());
        } else {
            ToastUtils.showText(this.parentTask.activity, this.parentTask.activity.getString(R.string.getneterror2));
        }
        // This runs after each of the three outcomes, so the pull-to-refresh indicator stops
        // whether the load worked or not.
        this.parentTask.activity.repaidListView.onRefreshComplete();
    }
}
