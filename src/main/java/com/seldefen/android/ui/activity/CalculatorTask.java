/*
 * Runs the loan interest calculation request on the calling thread. It posts CalculatorResultTask
 * to the UI thread with the response, which is null when no reply arrives.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.CalculateResult;
import com.seldefen.android.api.request.CalculatorRequest;

/**
 * 计算器
 */
class CalculatorTask implements Runnable {
        final CalculatorActivity activity;
        final CalculatorRequest request;
        CalculatorTask(CalculatorActivity activity, CalculatorRequest request) {
            this.activity = activity;
            this.request = request;
        }
        public void run(){
            CalculateResult response = activity.apiClient.calculateLoanInterest(request);
            activity.runOnUiThread(new CalculatorResultTask(this, response));
        }
    }
