/*
 * Applies one page of the product list on the UI thread. It drops items with status "16", appends
 * the rest to the activity's products, and switches between the empty view and the list. On errors
 * it toasts either the server's message or a network error string. onRefreshComplete runs at the
 * end on every path, so the pull-to-refresh indicator stops whether or not the load worked.
 */
package com.seldefen.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.R;
import com.seldefen.android.api.request.ProductListResult;
import com.seldefen.android.model.bean.ProductListBean;
import com.seldefen.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class ProductLoadResultRunnable implements Runnable {
    final ProductLoadTask loadTask;
    final ProductListResult response;

    ProductLoadResultRunnable(ProductLoadTask task, ProductListResult result) {
        loadTask = task;
        response = result;
    }

    @Override
    public void run() {
        if (response != null && response.success) {
            List<ProductListBean.BodyBean.PagingDataBean.DataListBean> originProductList =
                    response.productList.getBody().getPagingData().getDataList();
            List<ProductListBean.BodyBean.PagingDataBean.DataListBean> effectProductList = new ArrayList<>();
            // products with status "16" are not listed
            for (int i = 0; i < originProductList.size(); i++) {
                if (!TextUtils.equals("16", originProductList.get(i).getStatus())) {
                    effectProductList.add(originProductList.get(i));
                }
            }
            // Items are appended rather than replacing the list; a caller that wants a fresh list
            // must clear products and set pageNumber to 1 first, as FilterItemClickListener does.
            loadTask.mainActivity.products.addAll(effectProductList);
            // The empty check covers the whole accumulated list, so an empty later page still
            // leaves earlier items visible.
            if (loadTask.mainActivity.products.size() != 0) {
                loadTask.mainActivity.productEmptyView.setVisibility(View.INVISIBLE);
                loadTask.mainActivity.refreshListView.setVisibility(View.VISIBLE);
                // pageNumber advances for every page that held items, even when none survived
                // filtering, so the next load asks for the page after it.
                if (originProductList.size() != 0) {
                    loadTask.mainActivity.productAdapter.notifyDataSetChanged();
                    loadTask.mainActivity.pageNumber++;
                } else {
                    // An empty page with shouldReload set clears the flag without a toast;
                    // otherwise the no-more-data toast appears only when the list is in
                    // PULL_FROM_END mode.
                    if (loadTask.mainActivity.shouldReload) {
                        loadTask.mainActivity.shouldReload = false;
                    } else {
                        if (loadTask.mainActivity.refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.showText(loadTask.mainActivity, loadTask.mainActivity.getString(R.string.main_nomoredata));
                        }
                    }
                }
            } else {
                // When the accumulated list is empty, pageNumber is left unchanged and the adapter
                // is not notified.
                loadTask.mainActivity.productEmptyView.setVisibility(View.VISIBLE);
                loadTask.mainActivity.refreshListView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (response != null && !response.success) {
                ToastUtils.showText(loadTask.mainActivity, response.productList.getHead().getErrorMessage());
            } else {
                ToastUtils.showText(loadTask.mainActivity, loadTask.mainActivity.getString(R.string.main_neterror));
            }
        }
        loadTask.mainActivity.refreshListView.onRefreshComplete();
    }
}
