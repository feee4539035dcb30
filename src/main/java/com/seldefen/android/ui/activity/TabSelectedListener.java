package com.seldefen.android.ui.activity;

import android.support.design.widget.TabLayout;

/**
 * Starts the first load of the lending-record tab when it is selected; the pager follows the tabs
 * through setupWithViewPager.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final ProductDetailActivity activity;

    TabSelectedListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The record list exists only once ProductDetailUpdateTask has run.
        if (tab.getPosition() == 1 && activity.listView != null && activity.lendingRecords.isEmpty()) {
            activity.listView.setRefreshing(false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
