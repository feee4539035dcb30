/*
 * Runs on the UI thread once CouponLoadTask has filled the fragment's five lists. It builds a
 * CouponListAdapter over those same list objects, binds it, allows pulling only from the list's
 * end, and attaches the listener that loads later pages.
 */
package com.seldefen.android.ui.finance;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.model.adapter.CouponListAdapter;

class CouponAdapterTask implements Runnable {
  final CouponLoadTask loadTask;

  CouponAdapterTask(final CouponLoadTask loadTask) {
    this.loadTask = loadTask;
  }

  @Override
  public void run() {
    loadTask.fragment.couponAdapter = new CouponListAdapter(loadTask.fragment
        .getActivity(), loadTask.fragment.beginTimes,
        loadTask.fragment.endTimes, loadTask.fragment.proNames,
        loadTask.fragment.props, loadTask.fragment.infos, 1);
    loadTask.listView.setAdapter(loadTask.fragment.couponAdapter);
    loadTask.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    loadTask.listView
        .setOnRefreshListener(new UsedCouponRefreshListener(this));
  }
}
