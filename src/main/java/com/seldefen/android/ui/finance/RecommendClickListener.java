/*
 * Opens RecommendActivity when the saved "username" preference is non-empty. Otherwise it opens
 * LoginActivity and stores "hftola" under the "HFtoLA" preference.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.seldefen.android.ui.activity.LoginActivity;
import com.seldefen.android.ui.activity.RecommendActivity;
import com.seldefen.android.util.PrefsUtils;

class RecommendClickListener implements View.OnClickListener {
  final HomeFragment fragment;

  RecommendClickListener(final HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    String token = PrefsUtils.getString("username", "");
    // isEmpty is true for null or a zero-length string, so a missing key, which falls back to the
    // "" default, also leads to login.
    if (TextUtils.isEmpty(token)) {
      Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
      fragment.startActivity(intent);
      PrefsUtils.putString("HFtoLA","hftola");
    } else {
      Intent intent = new Intent(fragment.getActivity(), RecommendActivity.class);
      fragment.startActivity(intent);
    }
  }
}
