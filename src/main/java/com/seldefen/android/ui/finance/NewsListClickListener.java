/*
 * On tap, opens XXPLActivity with no extras. The fragment's host activity is the Intent context,
 * so the fragment must be attached.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.ui.activity.XXPLActivity;

class NewsListClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    NewsListClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), XXPLActivity.class));
    }
}
