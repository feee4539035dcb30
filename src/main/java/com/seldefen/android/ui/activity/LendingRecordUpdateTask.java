/*
 * Applies one page of lending records on the UI thread. It appends the page to the activity's
 * shared lendingRecords list, switches between the list and its empty view, and advances pageIndex
 * only when the page brought items. On a server or network failure it shows a toast instead.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

import com.seldefen.android.R;
import com.seldefen.android.api.request.LendingRecordResult;
import com.seldefen.android.model.bean.LendingRecordBean;
import com.seldefen.android.util.ToastUtils;

import java.util.List;

class LendingRecordUpdateTask implements Runnable {
    final LendingRecordLoadTask parentTask;
    final LendingRecordResult result;

    LendingRecordUpdateTask(LendingRecordLoadTask parentTask, LendingRecordResult result) {
        this.parentTask = parentTask;
        this.result = result;
    }

    @Override
    public void run() {
        if (result != null && result.success) {
            List<LendingRecordBean.BodyBean.PagingDataBean.DataListBean> data = result.lendingRecord.getBody().getPagingData().getDataList();
            parentTask.activity.lendingRecords.addAll(data);
            // The check is on the whole accumulated list, so an empty later page keeps the list
            // shown. For example, 10 held plus 0 new gives 10, so the list stays and the
            // no-more-data toast appears.
            if (parentTask.activity.lendingRecords.size() != 0) {
                parentTask.activity.listView.setVisibility(View.VISIBLE);
                parentTask.activity.recordEmptyView.setVisibility(View.INVISIBLE);
                if (data.size() != 0) {
                    parentTask.activity.recordAdapter.notifyDataSetChanged();
                    parentTask.activity.pageIndex++;
                } else {
                    ToastUtils.showText(parentTask.activity, parentTask.activity.getString(R.string.main_nomoredata));
                }
            } else {
                parentTask.activity.listView.setVisibility(View.INVISIBLE);
                parentTask.activity.recordEmptyView.setVisibility(View.VISIBLE);
            }
        } else if (result != null && result.success == false) {
            ToastUtils.showText(parentTask.activity, result.lendingRecord.getHead().getErrorMessage());
        } else {
            ToastUtils.showText(parentTask.activity, parentTask.activity.getString(R.string.getneterror2));
        }
        // Reached after each of the three branches, so the refresh indicator is reset whatever the
        // outcome.
        parentTask.activity.listView.onRefreshComplete();
    }
}
