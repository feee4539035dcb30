/*
 * On tap, casts the fragment's host to MainActivity and calls showAnnualTab. Any other host type
 * throws ClassCastException.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

import com.seldefen.android.ui.activity.MainActivity;

/**
 * 切换至年度产品
 */
class MainTabEClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    MainTabEClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).showAnnualTab();
    }
}
