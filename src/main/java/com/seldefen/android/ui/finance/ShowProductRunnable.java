/*
 * UI-thread step that shows the newcomer product card, sets its progress bar and percent label,
 * and stores the product code in newbieProductCode.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

import com.seldefen.android.model.bean.XtodetailsBean;

class ShowProductRunnable implements Runnable {
    final LoadProductRunnable parent;
    final XtodetailsBean.BodyBean.ProductBean product;

    ShowProductRunnable(LoadProductRunnable parent, XtodetailsBean.BodyBean.ProductBean bean) {
        this.parent = parent;
        this.product = bean;
    }

    @Override
    public void run() {
        // One percentage drives both the bar and the label: 45 sets progress 45 and the text "45%".
        parent.productLayout.setVisibility(View.VISIBLE);
        parent.progressBar.setProgress(product.getColPercent());
        parent.percentText.setText(product.getColPercent() + "%");
        // The code stays set until a failed or null response posts a hide runnable that resets it
        // to null.
        parent.fragment.newbieProductCode = product.getPrdCode();
    }
}
