/*
 * Click handler for an amount field that InvestDialogTask has locked to the remainder; each tap
 * toasts the product's remaining amount in yuan.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

import com.seldefen.android.util.ToastUtils;

class RemainAmountHintListener
        implements View.OnClickListener {
    final InvestDialogTask task;

    RemainAmountHintListener(InvestDialogTask id) {
        this.task = id;
    }

    public void onClick(View v) {
        ToastUtils.showText(this.task.outer.outer.outer.activity, "产品剩余金额为" + this.task.outer.outer.outer.activity.detailBean.getBody().getProduct().getStrRemainAmount() + "元");
    }
}
