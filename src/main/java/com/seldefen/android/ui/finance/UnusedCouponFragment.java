/*
 * Shows the user's unused coupons in a pull-to-refresh list. The fragment holds the shared state:
 * five parallel string lists with one entry per coupon, the adapter, and the current and total
 * page numbers. Worker tasks and UI-thread runnables fill this state and reach it through
 * LoadUnusedCouponsRunnable. Creating the view resets the state and, when a customer code is
 * stored, starts loading page 1 with six coupons per page.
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
import com.seldefen.android.api.request.StatusTypeInfo;
import com.seldefen.android.model.adapter.CouponListAdapter;
import com.seldefen.android.util.PrefsUtils;

import java.util.ArrayList;

/**
 * 优惠券列表
 */
public class UnusedCouponFragment extends Fragment {
    ArrayList<String> beginTimes = new ArrayList<>();
    ArrayList<String> endTimes = new ArrayList<>();
    ArrayList<String> proNames = new ArrayList<>();
    ArrayList<String> props = new ArrayList<>();
    ArrayList<String> infos = new ArrayList<>();
    CouponListAdapter adapter;
    /**
     * This stays 0 when no customer code is stored; the first load sets it to 1, and each pull
     * adds 1.
     */
    int pageIndex = 0;
    int totalPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, null);
        pageIndex = 0;
        // The lists are cleared on every view creation, so a recreated view does not append page 1
        // again to the entries of the previous one.
        beginTimes.clear();
        endTimes.clear();
        proNames.clear();
        props.clear();
        infos.clear();
        PullToRefreshListView listView = (PullToRefreshListView) view.findViewById(R.id.lv_ad);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_bg);
        StatusTypeInfo request = new StatusTypeInfo();
        request.status = 0;

        String cusCode = PrefsUtils.getString("cusCode", "");
        // With no stored customer code nothing is requested, so the list stays empty and no
        // refresh listener is installed.
        if (!TextUtils.isEmpty(cusCode)) {
            request.cusCode = cusCode;
            pageIndex = 1;
            request.pageIndex = pageIndex;
            request.pageSize = 6;
            new Thread(new LoadUnusedCouponsRunnable(this, request, listView, imageView, cusCode)).start();
        }

        return view;
    }

}
