/*
 * Animation callback for ProductDetailActivity that acts only when an animation starts; the end
 * and repeat callbacks do nothing.
 */
package com.seldefen.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class InputFocusAnimationListener implements Animation.AnimationListener {
	final ProductDetailActivity activity;

	InputFocusAnimationListener(ProductDetailActivity pd) {
		this.activity = pd;
	}

	public void onAnimationStart(Animation animation) {
		// INVISIBLE hides the panel but keeps its space in the layout.
		this.activity.bottomPanel.setVisibility(View.INVISIBLE);
		this.activity.backView.requestFocus();
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
