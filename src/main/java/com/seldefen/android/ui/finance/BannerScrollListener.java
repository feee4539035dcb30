/*
 * Changes the fragment's tvz view in step with vertical scrolling. Opacity is 0 at the top and
 * reaches 1 once the offset equals the banner's height minus tvz's height.
 */
package com.seldefen.android.ui.finance;

import android.widget.ScrollView;

import com.seldefen.android.R;
import com.seldefen.android.ui.customview.NotifyingScrollView;

/**
 * 根据滚动距离调整顶部栏透明度
 */
class BannerScrollListener implements NotifyingScrollView.OnScrollChangedListener {
    final HomeFragment fragment;

    BannerScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
        int height = fragment.rootView.findViewById(R.id.banner).getHeight() - fragment.tvz.getHeight();
        // Example: banner 400 and tvz 100 give 300. t=150 gives 0.5, t of 300 or more gives 1, and
        // negative t gives 0.
        float alpha = (float) Math.min(Math.max(t, 0), height) / height;
        fragment.tvz.setAlpha(alpha);
    }
}
