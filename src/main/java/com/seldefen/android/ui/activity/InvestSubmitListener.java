/*
 * Handles submit in the invest dialog. It packs the product limits, the typed amount, the balance
 * and the remainder into a ContactProfileInfo, runs validatePurchase, and branches on the returned
 * message. One exact message opens a recharge dialog. Any other non-empty message is toasted while
 * the field is enabled. An empty message, or a disabled field, opens BuyActivity and dismisses the
 * invest dialog.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldefen.android.api.request.ContactProfileInfo;
import com.seldefen.android.api.request.MessageResult;
import com.seldefen.android.util.ToastUtils;

class InvestSubmitListener
		implements View.OnClickListener {
	final InvestDialogTask outer;
	final TextView investButton;
	final EditText amountInput;

	InvestSubmitListener(InvestDialogTask task, TextView investButton, EditText amountInput) {
		outer = task;
		this.investButton = investButton;
		this.amountInput = amountInput;
	}

	public void onClick(View v) {
		// Disabled against a second tap; every branch below enables it again.
		investButton.setEnabled(false);
		ProductDetailActivity.callHideKeyboard(outer.outer.outer.outer.activity, amountInput);
		ContactProfileInfo request = new ContactProfileInfo();
		request.minAmount = outer.outer.outer.outer.activity.detailBean.getBody().getProduct().getStrMinInvAmt();
		request.maxAmount = outer.outer.outer.outer.activity.detailBean.getBody().getProduct().getStrMaxInvAmt();
		request.amount = amountInput.getText().toString().trim();
		request.balance = outer.response.accountOverview.getBody().getPersonalAccount().getStrBalanceAmount();
		request.remainingAmount = outer.outer.outer.outer.activity.detailBean.getBody().getProduct().getRemainAmount();
		request.prdType = outer.outer.outer.outer.activity.detailBean.getBody().getProduct().getPrdType();
		// Called directly inside onClick, and its result is used at once.
		MessageResult response = outer.outer.outer.outer.activity.apiClient.validatePurchase(request);

		// Matched by exact text, so any change in the wording sends this case to the toast branch
		// instead.
		if ("您的可用余额不足，请去充值".equals(response.message)) {
			outer.outer.outer.outer.activity.initLoginDialog();
			outer.outer.outer.outer.activity.loginDialogContent.setText(response.message);
			outer.outer.outer.outer.activity.loginDialogCancel.setText("取消");
			outer.outer.outer.outer.activity.loginDialogCancel.setOnClickListener(new CancelInvestRechargeListener(this));
			outer.outer.outer.outer.activity.loginDialogConfirm.setText("立即充值");
			outer.outer.outer.outer.activity.loginDialogConfirm.setOnClickListener(new RetryInvestRechargeListener(this));
			outer.outer.outer.outer.activity.loginDialog.show();
			investButton.setEnabled(true);
		} else {
			// A non-empty message blocks the purchase only while the amount field is enabled.
			if (!"".equals(response.message)
					&& (amountInput.isEnabled())) {
				ToastUtils.showText(outer.outer.outer.outer.activity, response.message);
				investButton.setEnabled(true);
			} else {
				// With the field disabled, the message is toasted and the purchase still goes
				// ahead.
				if (!amountInput.isEnabled()) {
					ToastUtils.showText(outer.outer.outer.outer.activity, response.message);
				}
				Intent intent = new Intent(outer.outer.outer.outer.activity, BuyActivity.class);
				intent.putExtra("prdCode", outer.outer.outer.outer.activity.detailBean.getBody().getProduct().getPrdCode());
				intent.putExtra("prdName", outer.outer.outer.outer.activity.productName);
				// The amount passed on is the same trimmed text that was validated.
				intent.putExtra("relAmount", request.amount);
				intent.putExtra("rate", outer.outer.outer.outer.activity.annualRate);
				intent.putExtra("repayType", outer.outer.outer.outer.activity.repayText);
				intent.putExtra("peroid", outer.outer.outer.outer.activity.periodLabel);
				outer.outer.outer.outer.activity.startActivity(intent);
				investButton.setEnabled(true);
				outer.outer.outer.outer.activity.investDialog.dismiss();
			}
		}
	}
}
