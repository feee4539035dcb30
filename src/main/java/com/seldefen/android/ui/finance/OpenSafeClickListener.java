/*
 * Click handler on the home fragment that starts SafeActivity_ with no extras; the clicked view is
 * ignored, so one instance can serve several views.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.ui.activity.SafeActivity_;

class OpenSafeClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    OpenSafeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), SafeActivity_.class));
    }
}
