/*
 * Applies the three responses gathered by AssetsLoadTask to MyAssetsActivity on the UI thread. The
 * account summary fills three amount text views. Each holdings response binds a pull-to-refresh
 * list with a new adapter, an empty view, a refresh listener and an item click listener. The three
 * sections are independent, so one failure does not stop the others from binding, and each failure
 * shows its own toast. The item lists stored on the activity here are the ones the click listeners
 * index later.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.api.request.AccountDetailResult;
import com.seldefen.android.api.request.MyAssetsListResult;
import com.seldefen.android.model.adapter.AssetsListAdapter;
import com.seldefen.android.util.ToastUtils;

class AssetsLoadResultRunnable implements Runnable {
    final AssetsLoadTask assetsLoadTask;
    final AccountDetailResult overviewResponse;
    final MyAssetsListResult investResponse;
    final MyAssetsListResult backResponse;

    AssetsLoadResultRunnable(AssetsLoadTask task, AccountDetailResult overview,
            MyAssetsListResult invest, MyAssetsListResult back) {
        assetsLoadTask = task;
        overviewResponse = overview;
        investResponse = invest;
        backResponse = back;
    }

    @Override
    public void run() {
        if (overviewResponse != null && overviewResponse.success) {
            assetsLoadTask.myAssetsActivity.investmentAmountView.setText(overviewResponse.investmentAmount);
            assetsLoadTask.myAssetsActivity.benefitAmountExpView.setText(overviewResponse.benefitAmountExp);
            assetsLoadTask.myAssetsActivity.benefitAmountView.setText(overviewResponse.benefitAmount);
        } else {
            // Each section follows the same error pattern: an unsuccessful response toasts the
            // error message from its head, and a null response toasts the generic getneterror2
            // string.
            if (overviewResponse != null && !overviewResponse.success) {
                ToastUtils.showText(assetsLoadTask.myAssetsActivity,
                        overviewResponse.accountDetail.getHead().getErrorMessage());
            } else {
                ToastUtils.showText(assetsLoadTask.myAssetsActivity,
                        assetsLoadTask.myAssetsActivity.getString(R.string.getneterror2));
            }
        }

        if (investResponse != null && investResponse.success) {
            // AssetsProgressItemClickListener later reads rows from inProgressItems by position,
            // so this field must hold the list the adapter below is built from.
            assetsLoadTask.myAssetsActivity.inProgressItems = investResponse.myAssetsList.getBody()
                    .getInvestmentList().getDataList();
            // The fragment must already have created its view when this runs, because the empty
            // view and the list are both looked up from its root view.
            assetsLoadTask.myAssetsActivity.inProgressPageView = assetsLoadTask
                    .myAssetsActivity.inProgressFragment.getView();
            assetsLoadTask.myAssetsActivity.inProgressEmptyView = assetsLoadTask.myAssetsActivity.inProgressPageView
                    .findViewById(R.id.product_record_emptyview);
            assetsLoadTask.myAssetsActivity.inProgressListView = (PullToRefreshListView) assetsLoadTask.myAssetsActivity
                    .inProgressPageView.findViewById(R.id.assetsprogress_listview);
            // With PULL_FROM_END, only a pull at the bottom of the list triggers
            // AssetsProgressRefreshListener.
            assetsLoadTask.myAssetsActivity.inProgressListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            assetsLoadTask.myAssetsActivity.inProgressListView
                    .setOnRefreshListener(new AssetsProgressRefreshListener(this));
            // A new adapter is built on each bind, replacing whatever adapter the list had before.
            assetsLoadTask.myAssetsActivity.inProgressAdapter = new AssetsListAdapter(
                    assetsLoadTask.myAssetsActivity.inProgressItems);
            assetsLoadTask.myAssetsActivity.inProgressListView.setAdapter(assetsLoadTask.myAssetsActivity.inProgressAdapter);
            // inProgressPage is reset to 2 on each bind, whatever page had been reached before.
            assetsLoadTask.myAssetsActivity.inProgressPage = 2;
            // An empty list shows the empty view and hides the list with INVISIBLE, which keeps
            // the list's layout space.
            if (assetsLoadTask.myAssetsActivity.inProgressItems.size() == 0) {
                assetsLoadTask.myAssetsActivity.inProgressEmptyView.setVisibility(View.VISIBLE);
                assetsLoadTask.myAssetsActivity.inProgressListView.setVisibility(View.INVISIBLE);
            } else {
                assetsLoadTask.myAssetsActivity.inProgressEmptyView.setVisibility(View.INVISIBLE);
                assetsLoadTask.myAssetsActivity.inProgressListView.setVisibility(View.VISIBLE);
            }
            assetsLoadTask.myAssetsActivity.inProgressListView.setOnItemClickListener(new AssetsProgressItemClickListener(this));
        } else {
            if (investResponse != null && !investResponse.success) {
                ToastUtils.showText(assetsLoadTask.myAssetsActivity, investResponse.myAssetsList.getHead().getErrorMessage());
            } else {
                ToastUtils.showText(assetsLoadTask.myAssetsActivity, assetsLoadTask.myAssetsActivity.getString(R.string.getneterror2));
            }
        }

        if (backResponse != null && backResponse.success) {
            assetsLoadTask.myAssetsActivity.repaidItems = backResponse.myAssetsList.getBody()
                    .getInvestmentList().getDataList();
            // The repaid page comes from the second entry of fragments, while the in-progress page
            // uses inProgressFragment directly.
            assetsLoadTask.myAssetsActivity.repaidPageView = assetsLoadTask.myAssetsActivity.fragments.get(1).getView();
            assetsLoadTask.myAssetsActivity.repaidEmptyView = assetsLoadTask.myAssetsActivity
                    .repaidPageView.findViewById(R.id.product_record_emptyview);
            assetsLoadTask.myAssetsActivity.repaidListView = (PullToRefreshListView) assetsLoadTask.myAssetsActivity
                    .repaidPageView.findViewById(R.id.assetsback_listview);
            assetsLoadTask.myAssetsActivity.repaidListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            assetsLoadTask.myAssetsActivity.repaidListView.setOnRefreshListener(new AssetsBackRefreshListener(this));
            assetsLoadTask.myAssetsActivity.repaidAdapter = new AssetsListAdapter(
                    assetsLoadTask.myAssetsActivity.repaidItems);
            assetsLoadTask.myAssetsActivity.repaidListView.setAdapter(assetsLoadTask.myAssetsActivity.repaidAdapter);
            // repaidPage is reset to 2 in the same way as inProgressPage.
            assetsLoadTask.myAssetsActivity.repaidPage = 2;
            if (assetsLoadTask.myAssetsActivity.repaidItems.size() == 0) {
                assetsLoadTask.myAssetsActivity.repaidEmptyView.setVisibility(View.VISIBLE);
                assetsLoadTask.myAssetsActivity.repaidListView.setVisibility(View.INVISIBLE);
            } else {
                assetsLoadTask.myAssetsActivity.repaidEmptyView.setVisibility(View.INVISIBLE);
                assetsLoadTask.myAssetsActivity.repaidListView.setVisibility(View.VISIBLE);
            }
            assetsLoadTask.myAssetsActivity.repaidListView.setOnItemClickListener(new AssetsBackItemClickListener(this));
        } else {
            if (backResponse != null && !backResponse.success) {
                ToastUtils.showText(assetsLoadTask.myAssetsActivity, backResponse.myAssetsList.getHead().getErrorMessage());
            } else {
                ToastUtils.showText(assetsLoadTask.myAssetsActivity, assetsLoadTask.myAssetsActivity.getString(R.string.getneterror2));
            }
        }
    }
}
