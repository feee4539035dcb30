/*
 * On tap, calls showSemiannualTab on the hosting activity. The host must be a MainActivity,
 * because the cast is unchecked.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

import com.seldefen.android.ui.activity.MainActivity;

class MainMenuClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    MainMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).showSemiannualTab();
    }
}
