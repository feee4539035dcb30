/*
 * Makes the product detail bottomPanel visible as soon as the animation it listens to starts, so
 * the panel is on screen while it animates; end and repeat do nothing.
 */
package com.seldefen.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class ProductDetailAnimationListener implements Animation.AnimationListener {
    final ProductDetailActivity activity;

    ProductDetailAnimationListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.bottomPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
