/*
 * Fills the calculator area of the activity. On success each of the three results, interest, total
 * and period, is written to its text view and shown, while its paired placeholder view becomes
 * invisible.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

import com.seldefen.android.R;
import com.seldefen.android.api.request.CalculateResult;
import com.seldefen.android.util.ToastUtils;

/**
 * UI-thread half of ProductDataTask. Null means a network failure; valid but unsuccessful shows
 * the server error; not valid shows message.
 */
class ProductDataUpdateTask implements Runnable {
	final ProductDataTask outer;
	final CalculateResult response;

	ProductDataUpdateTask(ProductDataTask pt, CalculateResult cr) {
		outer = pt;
		response = cr;
	}

	public void run() {
		// Tested first because every other branch reads fields of the response.
		if (response == null) {
			ToastUtils.showText(this.outer.activity, this.outer.activity.getString(R.string.main_neterror));
		} else if (response.valid) {
			if (response.success) {
				this.outer.activity.interestText.setText(response.interestText);
				this.outer.activity.interestText.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the placeholder's space in the layout.
				this.outer.activity.interestDismissView.setVisibility(View.INVISIBLE);
				this.outer.activity.interestAndPrincipalText.setText(response.totalText);
				this.outer.activity.interestAndPrincipalText.setVisibility(View.VISIBLE);
				this.outer.activity.interestAndPrincipalDismissView.setVisibility(View.INVISIBLE);
				this.outer.activity.calculatorPeriodView.setText(response.periodText);
				this.outer.activity.calculatorPeriodView.setVisibility(View.VISIBLE);
				this.outer.activity.calculatorPeriodDismissView.setVisibility(View.INVISIBLE);
				// The keyboard is closed only on success; on errors it is left as it is.
				ProductDetailActivity.callHideKeyboard(this.outer.activity, this.outer.activity.inputEdit);
			} else {
				ToastUtils.showText(this.outer.activity, response.calculateResult.getHead().getErrorMessage());
			}
		} else {
			ToastUtils.showText(this.outer.activity, response.message);
		}
	}
}
