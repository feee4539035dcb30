/*
 * Appending on the UI thread means the adapter, which reads the lists while drawing on that same
 * thread, never sees them change between a read and the notify.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.model.bean.YhqBean;

import java.util.List;

/**
 * Runs on the UI thread: appends the page to the lists, notifies the adapter, then ends the
 * refresh.
 */
class CouponNotifyTask implements Runnable {
  final CouponLoadMoreTask loadMoreTask;
  final List<YhqBean.BodyBean.CouponInfoBean.DataListBean> page;

  CouponNotifyTask(final CouponLoadMoreTask loadMoreTask,
      List<YhqBean.BodyBean.CouponInfoBean.DataListBean> page) {
    this.loadMoreTask = loadMoreTask;
    this.page = page;
  }

  @Override
  public void run() {
    // Each item adds one entry to each of the five lists, so index i names the same coupon in all
    // of them; for a page of 6 items every list grows by 6.
    for (YhqBean.BodyBean.CouponInfoBean.DataListBean data : page) {
      loadMoreTask.refreshListener.task.loadTask.fragment.beginTimes.add(data.getBeginTime());
      loadMoreTask.refreshListener.task.loadTask.fragment.endTimes.add(data.getEndTime());
      loadMoreTask.refreshListener.task.loadTask.fragment.proNames.add(data.getCpnProName());
      loadMoreTask.refreshListener.task.loadTask.fragment.props.add(data.getCpnProps());
      loadMoreTask.refreshListener.task.loadTask.fragment.infos.add(data.getCpnInfo());
    }
    // 更新数据
    loadMoreTask.refreshListener.task.loadTask.fragment.couponAdapter
        .notifyDataSetChanged();
    // 完成加载
    loadMoreTask.refreshListener.task.loadTask.listView.onRefreshComplete();
  }
}
