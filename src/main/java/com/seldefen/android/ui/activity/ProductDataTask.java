package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.CalculateResult;
import com.seldefen.android.api.request.CalculatorRequest;

/**
 * Runs calculateInvestment off the UI thread and always posts the result back to it, null included.
 */
class ProductDataTask implements Runnable {
	final ProductDetailActivity outer;
	final CalculatorRequest request;

	ProductDataTask(ProductDetailActivity pd, CalculatorRequest cr) {
		outer = pd;
		request = cr;
	}

	public void run() {
		CalculateResult response = outer.apiClient.calculateInvestment(request);
		this.outer.runOnUiThread(new ProductDataUpdateTask(this, response));
	}
}
