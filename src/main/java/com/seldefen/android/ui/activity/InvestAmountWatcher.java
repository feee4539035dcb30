/*
 * Keeps the invest dialog in step with the typed amount. After each edit the submit button label
 * shows the entered total. The max-amount switch stays on only while the text equals the product's
 * remainder formatted with 0 decimals.
 */
package com.seldefen.android.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.seldefen.android.util.StringUtils;

class InvestAmountWatcher
		implements TextWatcher {
	final InvestDialogTask outer;
	final EditText amountInput;
	final TextView investButton;
	final SwitchButton checkBox;

	InvestAmountWatcher(InvestDialogTask task, EditText amountInput, TextView investButton, SwitchButton checkBox) {
		this.outer = task;
		this.amountInput = amountInput;
		this.investButton = investButton;
		this.checkBox = checkBox;
	}

	public void afterTextChanged(Editable s) {
		if (TextUtils.equals(this.amountInput.getText().toString().trim(), "")) {
			// Empty or whitespace-only input shows the plain label.
			this.investButton.setText("立即加入");
		} else {
			this.investButton.setText(
					"共计" + this.amountInput.getText().toString().trim() + "元,立即加入");
		}

		// The comparison is on exact strings, so an entry written with extra zeros or decimals
		// that formatDecimal would not produce leaves the switch off even when the value is the
		// same.
		if (TextUtils.equals(this.amountInput.getText().toString().trim(),
				StringUtils.formatDecimal(this.outer.outer.outer.outer.activity.detailBean.getBody().getProduct().getRemainAmount(), 0))) {
			this.checkBox.setChecked(true);
			this.amountInput.requestFocus();
			this.amountInput.setSelection(this.amountInput.getText().toString().trim().length());
		} else {
			this.checkBox.setChecked(false);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
