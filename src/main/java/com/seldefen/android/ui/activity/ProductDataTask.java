package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.CalculateResult;
import com.seldefen.android.api.request.CalculatorRequest;

/**
 * Runs calculateInvestment off the UI thread and always posts the result back to it, null included.
 */
class ProductDataTask implements Runnable {
	final ProductDetailActivity activity;
	final CalculatorRequest request;

	ProductDataTask(ProductDetailActivity activity, CalculatorRequest request) {
		this.activity = activity;
		this.request = request;
	}

	public void run() {
		CalculateResult response = activity.apiClient.calculateInvestment(request);
		this.activity.runOnUiThread(new ProductDataUpdateTask(this, response));
	}
}
