/*
 * Runs on the UI thread with a successful account overview and decides what the customer sees
 * next. When isBalanceZero or isBalanceInsufficient reports true, the shared login dialog offers a
 * recharge. Otherwise the bottom invest dialog opens, filled with the product's remaining amount
 * and the account balance. That dialog and its views are created once and then reused, so each run
 * rewires the switch, the prefill, the text watcher and the button listeners to this response.
 */
package com.seldefen.android.ui.activity;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.seldefen.android.R;
import com.seldefen.android.api.request.AccountOverviewResult;
import com.seldefen.android.ui.customview.BottomDialog;
import com.seldefen.android.util.StringUtils;

class InvestDialogTask
		implements Runnable {
	final BalanceQueryTask outer;
	final AccountOverviewResult response;

	InvestDialogTask(BalanceQueryTask bq, AccountOverviewResult ac) {
		outer = bq;
		response = ac;
	}

	public void run() {
		// Zero is tested first; the insufficient check only runs when isBalanceZero is false, and
		// its dialog differs in the cancel label and in both listeners.
		if (this.outer.outer.outer.activity.isBalanceZero(response)) {
			this.outer.outer.outer.activity.initLoginDialog();
			this.outer.outer.outer.activity.loginDialogContent.setText("您的可用余额为0，无法加入，请去充值");
			this.outer.outer.outer.activity.loginDialogCancel.setText("取消");
			this.outer.outer.outer.activity.loginDialogCancel.setOnClickListener(new CancelRechargeListener(this));
			this.outer.outer.outer.activity.loginDialogConfirm.setText("立即充值");
			this.outer.outer.outer.activity.loginDialogConfirm.setOnClickListener(new RechargeNowListener(this));
			this.outer.outer.outer.activity.loginDialog.show();
		} else if (this.outer.outer.outer.activity.isBalanceInsufficient(response)) {
			this.outer.outer.outer.activity.initLoginDialog();
			this.outer.outer.outer.activity.loginDialogContent.setText("您的可用余额不足以支付最低可投金额，请去充值");
			this.outer.outer.outer.activity.loginDialogCancel.setText("再逛逛");
			this.outer.outer.outer.activity.loginDialogCancel.setOnClickListener(new RetryCancelListener(this));
			this.outer.outer.outer.activity.loginDialogConfirm.setText("立即充值");
			this.outer.outer.outer.activity.loginDialogConfirm.setOnClickListener(new RetryRechargeListener(this));
			this.outer.outer.outer.activity.loginDialog.show();
		} else {
			// The dialog is built on first use only; later runs reuse the same one, so every view
			// setting below overwrites what the previous run left.
			if (this.outer.outer.outer.activity.investDialog == null) {
				this.outer.outer.outer.activity.investDialog = new BottomDialog(this.outer.outer.outer.activity);
				this.outer.outer.outer.activity.investDialog.setContentView(R.layout.invest);
			}
			((TextView) this.outer.outer.outer.activity.investDialog.findViewById(R.id.invest_remains))
					.setText(
							StringUtils.formatWithCommas(StringUtils.formatDecimal(this.outer.outer.outer.activity.detailBean.getBody().getProduct().getRemainAmount(),2))
									+ "元");
			((TextView) this.outer.outer.outer.activity.investDialog.findViewById(R.id.invest_accountremains))
					.setText(
							StringUtils.formatWithCommas(StringUtils.formatDecimal(this.response.accountOverview.getBody().getPersonalAccount().getStrBalanceAmount(),2))
									+ "元");

			TextView investNow = (TextView) this.outer.outer.outer.activity.investDialog.findViewById(R.id.invest_recharge);
			EditText amountInput = (EditText) this.outer.outer.outer.activity.investDialog
					.findViewById(R.id.invest_requirement);
			TextView invest = (TextView) this.outer.outer.outer.activity.investDialog.findViewById(R.id.invest_do);
			SwitchButton checkBox = (SwitchButton) this.outer.outer.outer.activity.investDialog.findViewById(R.id.sb_ios);
			// Set before the prefill: on a later open the earlier watcher reacts to the prefill, and
			// the switch must then work with this open's balance.
			checkBox.setOnCheckedChangeListener(new MaxAmountCheckedListener(this, amountInput, checkBox));

			// When isGreater finds the minimum above the remainder, the field is locked to the
			// remaining amount: it cannot take focus, and tapping it only toasts the remainder.
			// For example, with a minimum of 1000 and 600 left, 600 is prefilled.
			if (StringUtils.isGreater(this.outer.outer.outer.activity.detailBean.getBody().getProduct().getStrMinInvAmt(),
					this.outer.outer.outer.activity.detailBean.getBody().getProduct().getStrRemainAmount())) {
				amountInput
						.setText(this.outer.outer.outer.activity.detailBean.getBody().getProduct().getStrRemainAmount());
				amountInput.setFocusable(false);
				// Clickable keeps taps reaching RemainAmountHintListener even though the field
				// cannot take focus.
				amountInput.setClickable(true);
				amountInput.setOnClickListener(new RemainAmountHintListener(this));
			} else {
				// An earlier open may have locked the field to the remainder.
				amountInput.setFocusableInTouchMode(true);
				amountInput.setOnClickListener(null);
				amountInput
						.setText(this.outer.outer.outer.activity.detailBean.getBody().getProduct().getStrMinInvAmt());
				// Puts the cursor after the prefilled minimum so that typing appends to it.
				amountInput.setSelection(
						this.outer.outer.outer.activity.detailBean.getBody().getProduct().getStrMinInvAmt().length());
				amountInput.setHint("至少投"
						+ this.outer.outer.outer.activity.detailBean.getBody().getProduct().getStrMinInvAmt());
			}

			// The watcher is wired after the prefill, so the one added here is not triggered by the
			// initial text. It replaces the earlier open's watcher.
			amountInput.removeTextChangedListener((TextWatcher) amountInput.getTag());
			InvestAmountWatcher watcher = new InvestAmountWatcher(this, amountInput, invest, checkBox);
			// The tag holds the active watcher so the next run can remove it; on the first run
			// getTag returns null because no tag has been set yet.
			amountInput.setTag(watcher);
			amountInput.addTextChangedListener(watcher);

			// The recharge link calls startPurchase without closing this dialog.
			investNow.setOnClickListener(new InvestRechargeClickListener(this));

			// Submit validates the amount and opens BuyActivity; see InvestSubmitListener.
			invest.setOnClickListener(new InvestSubmitListener(this, invest, amountInput));

			this.outer.outer.outer.activity.investDialog.show();
			ProductDetailActivity.callSetDialogLayout(this.outer.outer.outer.activity, this.outer.outer.outer.activity.investDialog);
		}
	}
}
