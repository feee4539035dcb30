/*
 * Shows the user's coupons with status 1 in a pull-to-refresh list. The five lists and the page
 * counters are state shared with the coupon tasks. CouponLoadTask fills the lists and couponPages
 * from page 1, CouponAdapterTask wraps the same lists, and each pull appends another page of six.
 * Without a saved cusCode no request is made.
 */
package com.seldefen.android.ui.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.model.adapter.CouponListAdapter;
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.util.PrefsUtils;

import java.util.ArrayList;

public class UsedCouponFragment extends Fragment {
	/**
	 * These lists run in parallel: every coupon adds one entry to each, so they must only grow
	 * together.
	 */
	ArrayList<String> beginTimes = new ArrayList<String>();
	ArrayList<String> endTimes = new ArrayList<String>();
	ArrayList<String> proNames = new ArrayList<String>();
	ArrayList<String> props = new ArrayList<String>();
	ArrayList<String> infos = new ArrayList<String>();
	CouponListAdapter couponAdapter;
	/**
	 * The last page asked for. It is 0 until paging starts, and is stepped back by one when a
	 * later page fails.
	 */
	int couponPage = 0;
	/**
	 * The total page count from the first successful response; a pull whose page exceeds it sends
	 * no request.
	 */
	int couponPages;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment1, null);
		couponPage = 0;

		// The fragment and these lists outlive its view, so a second onCreateView without the
		// clear would show every coupon twice.
		beginTimes.clear();
		endTimes.clear();
		proNames.clear();
		props.clear();
		infos.clear();

		final PullToRefreshListView lv = (PullToRefreshListView) view.findViewById(R.id.lv_ad);
		final ImageView iv = (ImageView) view.findViewById(R.id.iv_bg);

		final StatusTypeInfo request = new StatusTypeInfo();
		request.status = 1;

		String cusCode = PrefsUtils.getString("cusCode", "");
		if (!TextUtils.isEmpty(cusCode)) {
			request.cusCode = cusCode;
			// Paging starts at 1. Later pages are requested by UsedCouponRefreshListener.
			couponPage = 1;
			request.pageIndex = couponPage;
			request.pageSize = 6;

			new Thread(new CouponLoadTask(this,request,lv,iv,cusCode)).start();
		}
		return view;
	}
}
