/*
 * Sends the purchase request on the calling thread and posts BuyResultTask with the response, null
 * included, to the UI thread, where every outcome is handled.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.IdNameTypeInfo;
import com.seldefen.android.api.request.PrdPurchaseResult;

/**
 * 确定购买的网络请求
 */
class BuyTask implements Runnable {
        final BuyActivity activity;
        final IdNameTypeInfo request;
        BuyTask(BuyActivity activity, IdNameTypeInfo request) {
            this.activity = activity;
            this.request = request;
        }
        public void run(){
            PrdPurchaseResult response = activity.apiClient.purchaseProduct(request);
            activity.runOnUiThread(new BuyResultTask(this, response));
        }
    }
