/*
 * Fills the amount field when the max-amount switch is turned on. The value is the largest whole
 * amount allowed by the product's remainder, the account balance and the product's maximum
 * investment, where a maximum of "0" means no cap.
 */
package com.seldefen.android.ui.activity;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.kyleduo.switchbutton.SwitchButton;
import com.seldefen.android.util.StringUtils;

class MaxAmountCheckedListener
		implements CompoundButton.OnCheckedChangeListener {
	final InvestDialogTask outer;
	final EditText amountInput;
	final SwitchButton checkBox;

	MaxAmountCheckedListener(InvestDialogTask task, EditText amountInput, SwitchButton checkBox) {
		outer = task;
		this.amountInput = amountInput;
		this.checkBox = checkBox;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			String remain = this.outer.outer.outer.outer.activity.detailBean.getBody().getProduct().getRemainAmount();
			String max = this.outer.outer.outer.outer.activity.detailBean.getBody().getProduct().getStrMaxInvAmt();
			String availableBalance = this.outer.response.accountOverview.getBody().getPersonalAccount()
					.getStrBalanceAmount();

			// Example with max "0": remain 5000.00 and balance 1234.56 take this branch, and the
			// field gets formatDecimal("1234", 0), which is the balance with its decimals cut off.
			if (StringUtils.isGreater(remain, availableBalance)) {
				if ((TextUtils.equals("0", max)) || (!StringUtils.isGreater(availableBalance, max))) {
					if (availableBalance.contains(".")) {
						amountInput.setText(
								StringUtils.formatDecimal(availableBalance.substring(0, availableBalance.indexOf(".")), 0));
					} else {
						this.amountInput.setText(StringUtils.formatDecimal(availableBalance, 0));
					}
				} else {
					// The maximum is formatted as it is, without the cut to the integer part that
					// the balance and the remainder get.
					this.amountInput.setText(StringUtils.formatDecimal(max,0));
				}
			} else {
				if ((TextUtils.equals("0", max)) || (!StringUtils.isGreater(remain, max))) {
					if (remain.contains(".")) {
						amountInput.setText(StringUtils.formatDecimal(remain.substring(0, remain.indexOf(".")), 0));
					} else {
						this.amountInput.setText(StringUtils.formatDecimal(remain,0));
					}
				} else {
					this.amountInput.setText(StringUtils.formatDecimal(max,0));
				}
			}
			// setText above runs InvestAmountWatcher, which turns the switch off unless the text
			// equals the remainder, so it is turned back on here.
			this.checkBox.setChecked(true);
		} else {
			this.checkBox.setChecked(false);
		}
	}
}
