/*
 * Click handler on the home fragment that starts AboutUsActivity from the fragment's activity; it
 * carries no extras and ignores which view was clicked.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.ui.activity.AboutUsActivity;

class OpenAboutClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    OpenAboutClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), AboutUsActivity.class));
    }
}
