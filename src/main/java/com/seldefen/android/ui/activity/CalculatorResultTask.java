package com.seldefen.android.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.api.request.CalculateResult;
import com.seldefen.android.model.bean.CalculateResultBean;
import com.seldefen.android.util.StringUtils;
import com.seldefen.android.util.ToastUtils;

import java.util.List;

/**
 * Shows the loan calculator result on the UI thread. A valid, successful reply fills the interest,
 * total and period texts and swaps each in for its placeholder view. It also rebuilds the
 * repayment schedule in scheduleLayout as one inflated row per period. The activity's dismissViews
 * list records exactly the rows added here, so a later result can remove them.
 */
class CalculatorResultTask implements Runnable {
        final CalculateResult response;
        final CalculatorTask task;
        CalculatorResultTask(CalculatorTask task, CalculateResult response) {
            this.task = task;
            this.response = response;
        }
        /**
         * Three levels: null means no reply, valid false shows message, and valid
         * true splits on success between filling in results and showing the server's error
         * message.
         */
        public void run(){
            if (response == null) {
                ToastUtils.showText(task.activity, task.activity.getString(R.string.main_neterror));
            } else if (response.valid) {
                if (response.success) {
                    // Each result text becomes VISIBLE while its matching dismiss view goes
                    // INVISIBLE, which keeps the placeholder's layout space.
                    task.activity.interestView.setText(response.interestText);
                    task.activity.interestView.setVisibility(View.VISIBLE);
                    task.activity.interestDismiss.setVisibility(View.INVISIBLE);
                    task.activity.principalView.setText(response.totalText);
                    task.activity.principalView.setVisibility(View.VISIBLE);
                    task.activity.principalDismiss.setVisibility(View.INVISIBLE);
                    task.activity.periodView.setText(response.periodText);
                    task.activity.periodView.setVisibility(View.VISIBLE);
                    task.activity.periodDismiss.setVisibility(View.INVISIBLE);
                    // 隐藏软键盘
                    task.activity.hideKeyboard(task.activity.amountInput);
                    // 按照每期还款的显示
                    for (int i = 0; i < task.activity.dismissViews.size(); i++) {
                        // Rows from an earlier result are removed first; otherwise a second
                        // calculation would append its periods below the old ones.
                        task.activity.scheduleLayout.removeView(task.activity.dismissViews.get(i));
                    }
                    // Clearing after the removal keeps dismissViews in step with the rows
                    // scheduleLayout actually holds.
                    task.activity.dismissViews.clear();
                    List<CalculateResultBean.BodyBean.IncomeResultBean.IncomeListBean.DataListBean> dataList =
                            response.calculateResult.getBody().getIncomeResult().getIncomeList().getDataList();
                    for (int i = 0; i < dataList.size(); i++) {
                        View view = LayoutInflater.from(task.activity).inflate(R.layout.calculator_list_item, null);
                        CalculateResultBean.BodyBean.IncomeResultBean.IncomeListBean.DataListBean dataListBean = dataList.get(i);
                        TextView periodView = view.findViewById(R.id.calculator_list_peroid);
                        TextView capitalView = view.findViewById(R.id.calculator_list_captial);
                        TextView interestView = view.findViewById(R.id.calculator_list_intersets);
                        // Periods are numbered from 1 by list position, so index 0 shows "1期" and
                        // index 2 shows "3期".
                        periodView.setText((i + 1) + "期");
                        // The amount is rounded to two places before comma grouping, so the
                        // grouping helper receives the formatted string rather than the raw value.
                        String capital = StringUtils.formatDecimal(dataListBean.getCapital(), 2);
                        capitalView.setText(StringUtils.formatWithCommas(capital) + "元");
                        String interest = StringUtils.formatDecimal(dataListBean.getInterests(), 2);
                        interestView.setText(StringUtils.formatWithCommas(interest) + "元");
                        // Each row is recorded as it is added, which lets the removal loop clear
                        // it on the next successful result.
                        task.activity.dismissViews.add(view);
                        task.activity.scheduleLayout.addView(view);
                    }
                    // The schedule is made visible only on success; failures leave its visibility
                    // as it was.
                    task.activity.scheduleLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showText(task.activity, response.calculateResult.getHead().getErrorMessage());
                }
            } else {
                ToastUtils.showText(task.activity, response.message);
            }
        }
    }
