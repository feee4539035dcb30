/*
 * Background task that asks for the newcomer product and drives the home fragment's product card.
 * A successful response with a product posts ShowProductRunnable, which shows the card and stores
 * the product code in newbieProductCode. A failed or null response posts a runnable that hides the
 * card and clears that code.
 */
package com.seldefen.android.ui.finance;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldefen.android.api.request.VersionInfo;
import com.seldefen.android.api.request.XtoDetailsResult;
import com.seldefen.android.model.bean.XtodetailsBean;

class LoadProductRunnable implements Runnable {
    final HomeFragment fragment;
    final VersionInfo versionInfo;
    final LinearLayout productLayout;
    final ProgressBar progressBar;
    final TextView percentText;

    LoadProductRunnable(HomeFragment fragment, VersionInfo versionInfo, LinearLayout layout, ProgressBar bar, TextView view) {
        this.fragment = fragment;
        this.versionInfo = versionInfo;
        this.productLayout = layout;
        this.progressBar = bar;
        this.percentText = view;
    }

    @Override
    public void run() {
        XtoDetailsResult xtoResult = fragment.mainActivity.apiClient.fetchNewcomerProduct(versionInfo);
        if (xtoResult != null && xtoResult.success) {
            //是否存在产品
            if (xtoResult.xtoDetails.getBody().isExist()) {
                XtodetailsBean.BodyBean.ProductBean product = xtoResult.xtoDetails.getBody().getProduct();
                fragment.mainActivity.runOnUiThread(new ShowProductRunnable(this, product));
            }
        } else if (xtoResult != null && !xtoResult.success) {
            fragment.mainActivity.runOnUiThread(new HideProductOnFailRunnable(this));
        } else {
            fragment.mainActivity.runOnUiThread(new HideProductOnErrorRunnable(this));
        }
    }
}
