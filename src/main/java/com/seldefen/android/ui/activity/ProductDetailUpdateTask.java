/*
 * Applies a product detail response to ProductDetailActivity on the UI thread. On success it fills
 * the summary views and picks a status code that sets the action button, the timeline colors and
 * the countdown target; it also binds the first pager page once. On failure it shows a toast.
 * Whatever the outcome, it then binds the record page's pull-to-refresh list once, wiring
 * PullRefreshListener and a RecordListAdapter over the same lendingRecords list that
 * LendingRecordUpdateTask fills.
 */
package com.seldefen.android.ui.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.api.request.ProductDetailResult;
import com.seldefen.android.model.adapter.RecordListAdapter;
import com.seldefen.android.util.SpanUtils;
import com.seldefen.android.util.StringUtils;

class ProductDetailUpdateTask implements Runnable {
    /**
     * Gives access to the activity; ProductDetailLoadTask creates this task with the result it
     * fetched.
     */
    final ProductDetailLoadTask parentTask;
    /**
     * A null response takes the network error branch.
     */
    final ProductDetailResult response;

    ProductDetailUpdateTask(ProductDetailLoadTask parentTask, ProductDetailResult response) {
        this.parentTask = parentTask;
        this.response = response;
    }

    @Override
    public void run() {
        // The pages get their fragments' views when the attached pager is first laid out. Before
        // it is attached, this waits in the pager's queue, which runs it after that layout.
        if (!parentTask.activity.viewPager.isAttachedToWindow()) {
            // Reposting this same instance keeps the response. The early return also holds back
            // the toasts and the record page binding until the pager is attached.
            parentTask.activity.viewPager.post(this);
            return;
        }
        // There are three outcomes: success fills the screen, a response with success false shows
        // the data error toast, and a null response shows the network error toast.
        if (response != null && response.success) {
            parentTask.activity.detailBean = response.productDetail;
            // The title shows the product name.
            parentTask.activity.productName = parentTask.activity.detailBean.getBody().getProduct().getPrdName();
            parentTask.activity.financeTitleView.setText(parentTask.activity.productName);
            parentTask.activity.annualRate = parentTask.activity.detailBean.getBody().getProduct().getRate();
            // Product types 7 and 8 may show a rate range; any other type, or a zero reward rate,
            // shows the single annual rate.
            switch (parentTask.activity.detailBean.getBody().getProduct().getPrdType()) {
                case 7:
                case 8:
                    // Double.toString gives "0.0" for a zero reward rate, and this string is
                    // compared with "0" to choose the single-rate text.
                    if (StringUtils.isNumericEqual("0", Double.toString(parentTask.activity.detailBean.getBody().getProduct().getRewardRate()))) {
                        parentTask.activity.expectIncomeText.setText(SpanUtils.buildProductRate(parentTask.activity, parentTask.activity.annualRate));
                        break;
                    } else {
                        // A nonzero reward rate shows a range built from the default rate and the
                        // reward rate.
                        parentTask.activity.expectIncomeText.setText(SpanUtils.buildPercentRange(parentTask.activity, parentTask.activity.detailBean.getBody().getProduct().getDefaultRate(), parentTask.activity.detailBean.getBody().getProduct().getRewardRate()));
                        break;
                    }
                default:
                    parentTask.activity.expectIncomeText.setText(SpanUtils.buildProductRate(parentTask.activity, parentTask.activity.annualRate));

            }

            // The period is a day count with the 天 suffix, so 90 becomes "90天".
            parentTask.activity.periodLabel = parentTask.activity.detailBean.getBody().getProduct().getPrdPeriod() + "天";
            parentTask.activity.periodText.setText(parentTask.activity.periodLabel);
            // remainsText keeps the remaining amount formatted with 0 decimals and commas. The
            // view below shows the raw amount passed straight to formatWithCommas, plus the 元
            // suffix.
            parentTask.activity.remainsText = StringUtils.formatWithCommas(StringUtils.formatDecimal(parentTask.activity.detailBean.getBody().getProduct().getRemainAmount(), 0));
            parentTask.activity.remainsTextView.setText(StringUtils.formatWithCommas(parentTask.activity.detailBean.getBody().getProduct().getRemainAmount()) + "元");
            parentTask.activity.progressText.setText(String.valueOf(parentTask.activity.detailBean.getBody().getProduct().getColPercent()).concat("%"));
            // startDate and endDate are kept on the activity because statuses 12 and 11 count down
            // to them.
            parentTask.activity.startDate = parentTask.activity.detailBean.getBody().getProduct().getColBeginTime();
            // The time text must have whitespace between the date and the time, so split gives
            // [date, time] for the two views. With no whitespace, split returns one element and
            // reading [1] throws.
            String[] date1 = parentTask.activity.startDate.split("\\s");
            parentTask.activity.joinDateView.setText(date1[0]);
            parentTask.activity.joinTimeView.setText(date1[1]);
            parentTask.activity.endDate = parentTask.activity.detailBean.getBody().getProduct().getColEndTime();
            String[] date2 = parentTask.activity.endDate.split("\\s");
            parentTask.activity.endDateView.setText(date2[0]);
            parentTask.activity.endTimeText.setText(date2[1]);
            parentTask.activity.exitDateView.setText(parentTask.activity.detailBean.getBody().getProduct().getDueDate());
            parentTask.activity.requirementText = "";
            // This is an exact string match: only a maximum of "0" shows the minimum alone with
            // the lowmoney label. Any other value, even something like "0.00", shows a min-max
            // range.
            if (TextUtils.equals("0", parentTask.activity.detailBean.getBody().getProduct().getStrMaxInvAmt())) {
                parentTask.activity.requirementText = parentTask.activity.getString(R.string.lowmoney).concat(StringUtils.formatWithCommas(StringUtils.formatDecimal(parentTask.activity.detailBean.getBody().getProduct().getStrMinInvAmt(), 0))).concat(parentTask.activity.getString(R.string.money));
            } else {
                parentTask.activity.requirementText = StringUtils.formatWithCommas(StringUtils.formatDecimal(parentTask.activity.detailBean.getBody().getProduct().getStrMinInvAmt(), 0)) + "-" + StringUtils.formatWithCommas(StringUtils.formatDecimal(parentTask.activity.detailBean.getBody().getProduct().getStrMaxInvAmt(), 0)) + parentTask.activity.getString(R.string.dw);
            }
            parentTask.activity.requirementView.setText(parentTask.activity.requirementText);
            parentTask.activity.rangeView.setText(parentTask.activity.detailBean.getBody().getProduct().getPrdArea());
            parentTask.activity.repayText = "";
            // Repayment codes 1 to 5 map to fixed labels; any other code leaves the empty text set
            // just before.
            switch (parentTask.activity.detailBean.getBody().getProduct().getRepType()) {
                case 1:
                    parentTask.activity.repayText = "按月等额本息";
                    break;
                case 2:
                    parentTask.activity.repayText = "按月等额本金";
                    break;
                case 3:
                    parentTask.activity.repayText = "按月还息到期还本";
                    break;
                case 4:
                    parentTask.activity.repayText = "按季还息到期还本";
                    break;
                case 5:
                    parentTask.activity.repayText = "到期还本付息";
            }
            parentTask.activity.repayView.setText(parentTask.activity.repayText);
            // Cleared on every successful load, so statuses other than 11 and 12 leave no
            // countdown target.
            parentTask.activity.countdownEnd = "";
            // After a countdown ends the status is advanced locally instead of taken from the server.
            if (parentTask.activity.countdownEnded) {
                if (TextUtils.equals(parentTask.activity.statusCode, "12")) {
                    parentTask.activity.statusCode = "11";
                } else if (TextUtils.equals(parentTask.activity.statusCode, "11")) {
                    parentTask.activity.statusCode = "14";
                }
                // The countdown handler sets countdownEnded, and it is consumed here once.
                parentTask.activity.countdownEnded = false;
            } else {
                parentTask.activity.statusCode = parentTask.activity.detailBean.getBody().getProduct().getStatus();
            }
            // Codes not listed here change none of the status views, so those views keep what the
            // previous load set.
            switch (parentTask.activity.statusCode) {
                // Status 11 counts down to the collection end, enables the join button and the
                // calculator, and highlights only the start point of the timeline.
                case "11":
                    parentTask.activity.countdownEnd = parentTask.activity.endDate;
                    parentTask.activity.leftTimeView.setVisibility(View.VISIBLE);
                    parentTask.activity.statusView.setText("立即加入");
                    parentTask.activity.statusView.setBackgroundColor(parentTask.activity.getResources().getColor(R.color.colorPrimary));
                    parentTask.activity.statusView.setClickable(true);
                    parentTask.activity.calculatorButton.setClickable(true);
                    parentTask.activity.startTimeView.setBackgroundColor(Color.parseColor("#B7D4F2"));
                    parentTask.activity.endTimeView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    parentTask.activity.exitTimeView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    // countdownEnd must be set before this, because every tick reads it.
                    parentTask.activity.uiHandler.sendEmptyMessage(0);
                    break;
                // Status 12 counts down to the collection start. Joining is disabled but the
                // calculator stays usable, and no timeline point is highlighted.
                case "12":
                    parentTask.activity.countdownEnd = parentTask.activity.startDate;
                    parentTask.activity.leftTimeView.setVisibility(View.VISIBLE);
                    parentTask.activity.statusView.setText(R.string.yrz);
                    parentTask.activity.statusView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    parentTask.activity.statusView.setClickable(false);
                    parentTask.activity.calculatorButton.setClickable(true);
                    parentTask.activity.startTimeView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    parentTask.activity.endTimeView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    parentTask.activity.exitTimeView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    // Starts the same countdown as status 11, now that countdownEnd points at
                    // startDate.
                    parentTask.activity.uiHandler.sendEmptyMessage(0);
                    break;
                // Statuses 14, 16 and 20 share one layout: no countdown, join and calculator
                // disabled, and start and end highlighted. They differ only in the label.
                case "14":
                    parentTask.activity.leftTimeView.setVisibility(View.INVISIBLE);
                    parentTask.activity.statusView.setText("已满额");
                    parentTask.activity.statusView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    parentTask.activity.statusView.setClickable(false);
                    parentTask.activity.calculatorButton.setClickable(false);
                    parentTask.activity.startTimeView.setBackgroundColor(Color.parseColor("#B7D4F2"));
                    parentTask.activity.endTimeView.setBackgroundColor(Color.parseColor("#B7D4F2"));
                    parentTask.activity.exitTimeView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    break;
                case "16":
                    parentTask.activity.leftTimeView.setVisibility(View.INVISIBLE);
                    parentTask.activity.statusView.setText(R.string.ygq);
                    parentTask.activity.statusView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    parentTask.activity.statusView.setClickable(false);
                    parentTask.activity.calculatorButton.setClickable(false);
                    parentTask.activity.startTimeView.setBackgroundColor(Color.parseColor("#B7D4F2"));
                    parentTask.activity.endTimeView.setBackgroundColor(Color.parseColor("#B7D4F2"));
                    parentTask.activity.exitTimeView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    break;
                case "20":
                    parentTask.activity.leftTimeView.setVisibility(View.INVISIBLE);
                    parentTask.activity.statusView.setText(R.string.hkz);
                    parentTask.activity.statusView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    parentTask.activity.statusView.setClickable(false);
                    parentTask.activity.calculatorButton.setClickable(false);
                    parentTask.activity.startTimeView.setBackgroundColor(Color.parseColor("#B7D4F2"));
                    parentTask.activity.endTimeView.setBackgroundColor(Color.parseColor("#B7D4F2"));
                    parentTask.activity.exitTimeView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    break;
                // Status 30 highlights all three timeline points, including the exit point.
                case "30":
                    parentTask.activity.leftTimeView.setVisibility(View.INVISIBLE);
                    parentTask.activity.statusView.setText("已回款");
                    parentTask.activity.statusView.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    parentTask.activity.statusView.setClickable(false);
                    parentTask.activity.calculatorButton.setClickable(false);
                    parentTask.activity.startTimeView.setBackgroundColor(Color.parseColor("#B7D4F2"));
                    parentTask.activity.endTimeView.setBackgroundColor(Color.parseColor("#B7D4F2"));
                    parentTask.activity.exitTimeView.setBackgroundColor(Color.parseColor("#B7D4F2"));
                    break;
            }
            // Binds the first page once, when its fragment has created its view.
            if (parentTask.activity.isFirstLoad) {
                // If the fragment has no view yet, isFirstLoad stays true and the next successful
                // load tries again.
                parentTask.activity.introPageView = parentTask.activity.fragments.get(0).getView();
                if (parentTask.activity.introPageView != null) {
                    parentTask.activity.pictureButton = (ImageView) parentTask.activity.introPageView.findViewById(R.id.picture);
                    parentTask.activity.introductionView = (TextView) parentTask.activity.introPageView.findViewById(R.id.introduction);
                    parentTask.activity.areaView = (TextView) parentTask.activity.introPageView.findViewById(R.id.range);
                    parentTask.activity.amountView = (TextView) parentTask.activity.introPageView.findViewById(R.id.amount);
                    parentTask.activity.safeguardView = (TextView) parentTask.activity.introPageView.findViewById(R.id.type);
                    parentTask.activity.agreementView = parentTask.activity.introPageView.findViewById(R.id.product_agreement);
                    parentTask.activity.auditDataRow = parentTask.activity.introPageView.findViewById(R.id.shzl);
                    parentTask.activity.auditDataLine = parentTask.activity.introPageView.findViewById(R.id.tj);
                    parentTask.activity.pictureAddress = parentTask.activity.detailBean.getBody().getProduct().getVerifyInfo();
                    if (parentTask.activity.pictureAddress != null) {
                        // verifyInfo is a comma-separated list; for example, "a,b" gives two
                        // entries, and only the first is shown as the thumbnail, cropped to fill.
                        parentTask.activity.pictureUrls = parentTask.activity.pictureAddress.split(",");
                        Glide.with(parentTask.activity).load(parentTask.activity.pictureUrls[0]).centerCrop().into(parentTask.activity.pictureButton);
                        // The activity itself is passed as the click listener for the thumbnail
                        // and the agreement link.
                        parentTask.activity.pictureButton.setOnClickListener(parentTask.activity);
                    } else {
                        // Without verifyInfo, both the audit-data row and the auditDataLine view
                        // are hidden.
                        parentTask.activity.auditDataRow.setVisibility(View.GONE);
                        parentTask.activity.auditDataLine.setVisibility(View.GONE);
                    }
                    String html = parentTask.activity.detailBean.getBody().getProduct().getIntroduction();
                    // Paragraph tags become line breaks with no trailing break. For example,
                    // "<p>A</p><p>B</p>" loses its final "</p>" to give "<p>A</p><p>B", which
                    // becomes "A<br>B" after the replacements.
                    if (html.endsWith("</p>")) {
                        html = html.substring(0, html.length() - 4);
                    }
                    Spanned data = Html.fromHtml(html.replaceAll("</p>", "<br>").replaceAll("<p>", ""));
                    parentTask.activity.introductionView.setText(data);
                    parentTask.activity.areaView.setText(parentTask.activity.detailBean.getBody().getProduct().getPrdArea());
                    // The total amount uses 2 decimals plus commas, unlike the 0-decimal remaining
                    // amount above.
                    parentTask.activity.amountView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(parentTask.activity.detailBean.getBody().getProduct().getPrdAmount(), 2)) + parentTask.activity.getString(R.string.money1));
                    parentTask.activity.safeguardView.setText(parentTask.activity.detailBean.getBody().getProduct().getSafeguardDesc());
                    parentTask.activity.agreementView.setOnClickListener(parentTask.activity);
                    // The intro page and the bottom controls become visible only here, once the
                    // first page is bound with data.
                    parentTask.activity.introPageView.setVisibility(View.VISIBLE);
                    parentTask.activity.loadButton.setVisibility(View.VISIBLE);
                    parentTask.activity.backView.setVisibility(View.VISIBLE);
                    parentTask.activity.statusView.setVisibility(View.VISIBLE);
                    parentTask.activity.historyView.setVisibility(View.VISIBLE);
                    // Cleared only after binding succeeds, so later loads refresh the summary but
                    // leave the intro page as it was first filled.
                    parentTask.activity.isFirstLoad = false;
                }
            }
        } else if (response != null && response.success == false) {
            Toast.makeText(parentTask.activity, R.string.getdataerror2, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(parentTask.activity, R.string.errornet2, Toast.LENGTH_LONG).show();
        }

        // Binds the record page once its fragment has created its view, as above.
        if (parentTask.activity.recordPagePending) {
            parentTask.activity.recordPageView = parentTask.activity.fragments.get(1).getView();
            if (parentTask.activity.recordPageView != null) {
                parentTask.activity.recordEmptyView = parentTask.activity.recordPageView.findViewById(R.id.product_record_emptyview);
                parentTask.activity.listView = (PullToRefreshListView) parentTask.activity.recordPageView.findViewById(R.id.record_listview);
                // BOTH lets the list be pulled from either end; each pull goes to
                // PullRefreshListener, which calls the activity's loadRecords.
                parentTask.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
                parentTask.activity.listView.setOnRefreshListener(new PullRefreshListener(this));
                // The adapter is built on the activity's lendingRecords, the list that
                // LendingRecordUpdateTask appends to before calling notifyDataSetChanged.
                parentTask.activity.recordAdapter = new RecordListAdapter(parentTask.activity.lendingRecords);
                parentTask.activity.listView.setAdapter(parentTask.activity.recordAdapter);
                // Cleared only once the view was found; until then each load retries the lookup.
                parentTask.activity.recordPagePending = false;
            }
        }
    }
}
