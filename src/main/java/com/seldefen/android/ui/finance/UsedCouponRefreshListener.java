package com.seldefen.android.ui.finance;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.api.request.StatusTypeInfo;

class UsedCouponRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
  final CouponAdapterTask task;

  UsedCouponRefreshListener(final CouponAdapterTask task) {
    this.task = task;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    final StatusTypeInfo request2 = new StatusTypeInfo();
    request2.status = 1;
    request2.cusCode = task.loadTask.cusCode;
    // The counter advances before the request; a failed page rolls it back. From page 1, the
    // first pull asks for page 2.
    task.loadTask.fragment.couponPage++;
    request2.pageIndex = task.loadTask.fragment.couponPage;
    request2.pageSize = 6;
    new Thread(new CouponLoadMoreTask(this,request2)).start();
  }
}
