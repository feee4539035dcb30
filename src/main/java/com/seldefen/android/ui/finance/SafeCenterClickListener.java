/*
 * On tap, starts SafeActivity_ with no extras. The fragment's host activity is the Intent context,
 * so the fragment must be attached when tapped.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.ui.activity.SafeActivity_;

/**
 * 安全中心
 */
class SafeCenterClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    SafeCenterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SafeActivity_.class));
    }
}
