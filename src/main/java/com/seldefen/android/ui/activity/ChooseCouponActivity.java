/*
 * Lists the coupons that can be used for one product and returns the choice to the caller.
 * loadCoupons sends the product code, the cpnProps value and the current page to a CouponLoadTask
 * on a new thread. The adapter wraps the coupons list. page, hasMore, refreshEnabled and the empty
 * and content views are package-visible, so the listener and task classes given this activity can
 * reach them. The back icon and the back key return result 1, while "do not use" returns 0 with
 * empty coupon extras.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.api.request.RegionInfo;
import com.seldefen.android.model.adapter.CouponAdapter;
import com.seldefen.android.model.bean.CouponBean;

import java.util.ArrayList;

public class ChooseCouponActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backView;
    private TextView introView;
    private TextView noUseView;
    PullToRefreshListView couponList;
    private Intent intent;
    CouponAdapter couponAdapter;
    ArrayList<CouponBean.BodyBean.CpnInfoBean.DataListBean> coupons;
    ImageView emptyView;
    View contentView;
    /**
     * Page numbers start at 1 and are sent as text in pageIndex.
     */
    int page = 1;
    boolean hasMore = true;
    boolean refreshEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coupon);
        initViews();
        loadCoupons();
    }

    private void initViews() {
        backView = (ImageView) findViewById(R.id.backoff);
        introView = (TextView) findViewById(R.id.use_introduction);
        noUseView = (TextView) findViewById(R.id.donotuse);
        couponList = (PullToRefreshListView) findViewById(R.id.choose_coupon_listView);
        emptyView = (ImageView) findViewById(R.id.choose_coupon_none);
        contentView = findViewById(R.id.choose_coupon_notnone);

        backView.setOnClickListener(this);
        introView.setOnClickListener(this);
        noUseView.setOnClickListener(this);
        coupons = new ArrayList<>();
        // The adapter receives the same coupons list that this activity keeps in a field.
        couponAdapter = new CouponAdapter(coupons);
        couponList.setAdapter(couponAdapter);
        // Only a pull at the end of the list fires the refresh listener.
        couponList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        couponList.setOnRefreshListener(new ChooseCouponRefreshListener(this));
        couponList.setOnItemClickListener(new CouponSelectListener(this));
    }

    final void loadCoupons() {
        RegionInfo info = new RegionInfo();
        intent = getIntent();
        info.prdCode = intent.getStringExtra("prdCode");
        // cpnProps holds whatever the caller sent under that key; BuyActivity puts the purchase
        // amount there.
        info.cpnProps = intent.getStringExtra("cpnProps");
        info.pageIndex = String.valueOf(page);
        new Thread(new CouponLoadTask(this, info)).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backoff:
                // Result 1 with no extras makes BuyActivity keep its current coupon, because it
                // only reads results with code 0.
                setResult(1, new Intent());
                finish();
                break;
            case R.id.use_introduction:
                Intent intent1 = new Intent(ChooseCouponActivity.this, UseIntroductionActivity.class);
                startActivity(intent1);
                break;
            case R.id.donotuse:
                Intent intent = new Intent();
                intent.putExtra("cpnInfo", "");
                intent.putExtra("cpnNum", "");
                // Code 0 with empty strings clears the coupon in BuyActivity.
                setResult(0, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key returns 1 just as the back icon does; super.onBackPressed is not called, so
        // BaseActivity's toast cancel does not run on this path.
        setResult(1, new Intent());
        finish();
    }
}
