/*
 * Fills MyAssetsDetailActivity from a fetched asset detail on the UI thread: product name,
 * invested amount taken from the launching intent, income, rate, coupon and due date. It then
 * wires up the repayment list and the two product links. A server failure shows its message and a
 * null response shows a network error. Later repayment pages arrive through DetailRefreshListener
 * and RepListUpdateRunnable, which rely on the repayItems list and repayAdapter created here.
 */
package com.seldefen.android.ui.activity;

import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldefen.android.R;
import com.seldefen.android.api.request.MyAssetsDetailResult;
import com.seldefen.android.model.adapter.RepaymentAdapter;
import com.seldefen.android.model.bean.MyAssetsDetailBean;
import com.seldefen.android.util.SpanUtils;
import com.seldefen.android.util.StringUtils;
import com.seldefen.android.util.ToastUtils;

import java.math.BigDecimal;

class DetailUpdateRunnable implements Runnable {
    final DetailFetchTask parentTask;
    final MyAssetsDetailResult response;

    DetailUpdateRunnable(DetailFetchTask parentTask, MyAssetsDetailResult response) {
        this.parentTask = parentTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (response != null && response.success) {
            MyAssetsDetailBean.BodyBean.PrdInfoBean prdInfo = response.myAssetsDetail.getBody().getPrdInfo();
            // This increment has no lasting effect, because page is set to 2 further down once the
            // first repayment page is in place.
            this.parentTask.activity.page++;
            this.parentTask.activity.nameView.setText(prdInfo.getPrdName());
            this.parentTask.activity.investmentAmountView.setText(
                    StringUtils.formatWithCommas(StringUtils.formatDecimal(this.parentTask.intent.getStringExtra("capital"), 2)) + "元");

            String strPincAmount = prdInfo.getStrPincAmount();
            String cpnInfo = prdInfo.getCpnInfo();
            Log.d("tag", "strPincAmount" + strPincAmount);
            Log.d("tag", "cpnInfo" + prdInfo.getCpnInfo());

            // Income is shown as a two-part yuan span only when strPincAmount is non-null and
            // numerically non-zero. For example, "0.00" compares equal to zero and falls through
            // to plain text. A non-numeric string makes new BigDecimal throw
            // NumberFormatException.
            if (strPincAmount != null && new BigDecimal(0).compareTo(new BigDecimal(strPincAmount)) != 0) {
                this.parentTask.activity.incomeView.setText(
                        SpanUtils.buildYuanPair(this.parentTask.activity,
                                new BigDecimal(prdInfo.getStrIncAmount()),
                                prdInfo.getStrPincAmount()));
            } else {
                this.parentTask.activity.incomeView.setText(
                        StringUtils.formatWithCommas(StringUtils.formatDecimal(prdInfo.getStrIncAmount(), 2)) + "元");
            }

            // cpnInfo gets the same zero test. A non-zero value shows the rate and coupon as
            // spans; otherwise the rate is shown alone and the coupon view gets a fixed
            // placeholder.
            if (cpnInfo != null && new BigDecimal(0).compareTo(new BigDecimal(cpnInfo)) != 0) {
                this.parentTask.activity.expectRateView.setText(SpanUtils.buildPercentPair(
                        this.parentTask.activity, new BigDecimal(prdInfo.getRate()), cpnInfo));
                this.parentTask.activity.couponView.setText(SpanUtils.buildInterestText(this.parentTask.activity, cpnInfo));
            } else {
                // getRate is treated as a fraction and multiplied by 100.0 before formatting. For
                // example, 0.125 becomes 12.5, which is then formatted with the digit count 2 and
                // given a "%" suffix.
                this.parentTask.activity.expectRateView.setText(
                        StringUtils.formatDecimal(String.valueOf(prdInfo.getRate() * 100.0), 2) + "%");
                this.parentTask.activity.couponView.setText("一一");
            }

            // Turns a dash-separated due date into a dot-separated one before display.
            this.parentTask.activity.deadlineView.setText(prdInfo.getDueDate().replaceAll("-", "."));
            this.parentTask.activity.repayItems = prdInfo.getRepList().getDataList();
            this.parentTask.activity.repayListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            this.parentTask.activity.repayListView.setOnRefreshListener(new DetailRefreshListener(this));
            // The adapter is built over repayItems, and RepListUpdateRunnable later appends
            // further pages to that same list before notifying this adapter.
            this.parentTask.activity.repayAdapter = new RepaymentAdapter(this.parentTask.activity.repayItems);
            this.parentTask.activity.repayListView.setAdapter(this.parentTask.activity.repayAdapter);
            // Marks page 2 as the next page to request. RepListUpdateRunnable increments it after
            // each non-empty page.
            this.parentTask.activity.page = 2;
            // Both link listeners capture this prdInfo, so they open the product from this load.
            this.parentTask.activity.agreementView.setOnClickListener(new AgreementClickListener(this, prdInfo));
            this.parentTask.activity.productDetailLink.setOnClickListener(new ProductDetailClickListener(this, prdInfo));
        } else if (response != null && !response.success) {
            ToastUtils.showText(this.parentTask.activity, response.myAssetsDetail.getHead().getErrorMessage());
        } else {
            ToastUtils.showText(this.parentTask.activity, this.parentTask.activity.getString(R.string.getneterror2));
        }
    }
}
