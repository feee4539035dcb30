/*
 * Fragment that lists the customer's expired coupons (status 2) in a pull-to-refresh list.
 * onCreateView resets the page counter and the five parallel lists. When a customer code is
 * stored, it then starts a background LoadExpiredCouponsRunnable for page 1 with six coupons per
 * page. The loaders fill the parallel lists, set totalPages and advance currentPage; with no
 * customer code, nothing is requested.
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

public class ExpiredCouponFragment extends Fragment {

    /**
     * Set from the first page's response; LoadMoreCouponRunnable stops fetching once currentPage
     * exceeds it.
     */
    int totalPages;
    CouponListAdapter adapter;

    /**
     * Five parallel lists with one entry per coupon at the same index; the adapter is built over
     * them, so they must grow together.
     */
    ArrayList<String> beginTimes = new ArrayList<>();
    ArrayList<String> endTimes = new ArrayList<>();
    ArrayList<String> proNames = new ArrayList<>();
    ArrayList<String> props = new ArrayList<>();
    ArrayList<String> infos = new ArrayList<>();

    /**
     * 请求页码
     */
    int currentPage = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment1, null);

        currentPage = 0;
        beginTimes.clear();
        endTimes.clear();
        proNames.clear();
        props.clear();
        infos.clear();

        PullToRefreshListView lv_ad = (PullToRefreshListView) inflate.findViewById(R.id.lv_ad);
        final ImageView img = (ImageView) inflate.findViewById(R.id.iv_bg);

        //请求优惠券
        StatusTypeInfo info = new StatusTypeInfo();
        info.status = 2;
        String cusCode = PrefsUtils.getString("cusCode", "");
        if (!TextUtils.isEmpty(cusCode)) {
            info.cusCode = cusCode;
            currentPage = 1;
            // pageIndex carries the page number, starting at 1.
            info.pageIndex = currentPage;
            info.pageSize = 6;

            new Thread(new LoadExpiredCouponsRunnable(this, info, lv_ad, img, cusCode)).start();

        }
        return inflate;
    }
}
