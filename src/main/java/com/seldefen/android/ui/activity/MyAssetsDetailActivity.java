/*
 * Shows the details of one investment and its repayment list. findViews binds the labels and the
 * back button, then loadDetail builds one OrderInfo request and starts DetailFetchTask on a new
 * thread. That request is kept for the life of the screen, and later pages reuse it through
 * refreshRepayList, which therefore needs loadDetail to have run first.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.api.request.OrderInfo;
import com.seldefen.android.model.adapter.RepaymentAdapter;
import com.seldefen.android.model.bean.MyAssetsDetailBean;

import java.util.List;

public class MyAssetsDetailActivity extends BaseActivity {
    TextView productDetailLink;
    TextView nameView;
    TextView investmentAmountView;
    TextView expectRateView;
    TextView incomeView;
    TextView couponView;
    TextView deadlineView;
    TextView agreementView;
    PullToRefreshListView repayListView;
    /**
     * Current repayment page, set to 1 by loadDetail.
     */
    int page;
    List<MyAssetsDetailBean.BodyBean.PrdInfoBean.RepListBean.DataListBean> repayItems;
    RepaymentAdapter repayAdapter;
    OrderInfo detailRequest;
    private ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assets_detail);
        findViews();
        loadDetail();
    }

    private void findViews() {
        productDetailLink = (TextView) findViewById(R.id.assetsdetail_toproductdetail);
        nameView = (TextView) findViewById(R.id.assets_name);
        investmentAmountView = (TextView) findViewById(R.id.assets_investmentAmount);
        expectRateView = (TextView) findViewById(R.id.assets_expectRate);
        incomeView = (TextView) findViewById(R.id.assets_income);
        couponView = (TextView) findViewById(R.id.assets_coupon);
        deadlineView = (TextView) findViewById(R.id.assets_dealine);
        agreementView = (TextView) findViewById(R.id.assets_agreement);
        repayListView = (PullToRefreshListView) findViewById(R.id.assets_lisview);
        backButton = (ImageView) findViewById(R.id.backoff);
        // Taps on the back image go to MyAssetsDetailBackListener.
        backButton.setOnClickListener(new MyAssetsDetailBackListener(this));
    }

    /**
     * The page starts at 1 and goes as a String in pageIndex. The "trdNum" extra goes into trdNum,
     * and the fetch runs on a new thread with the launch intent.
     */
    private void loadDetail() {
        detailRequest  = new OrderInfo();
        page = 1;
        detailRequest.pageIndex = String.valueOf(page);
        Intent intent = getIntent();
        detailRequest.trdNum = intent.getStringExtra("trdNum");
        new Thread(new DetailFetchTask(this, intent)).start();
    }

    /**
     * 获取回款列表，更新页码
     */
    final void refreshRepayList() {
        // pageIndex is refreshed from page before each fetch, so callers change page first.
        detailRequest.pageIndex = String.valueOf(page);
        // Each call starts a fresh RepListFetchTask thread that works with the shared request.
        new Thread(new RepListFetchTask(this)).start();
    }
}
