/*
 * Click handler that opens the detail screen for the first entry of the fragment's adList, passing
 * its news id as the string extra newsId.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldefen.android.ui.activity.AdDetailsActivity;

class AdClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final TextView adTextView;

    AdClickListener(HomeFragment fragment, TextView view) {
        this.fragment = fragment;
        this.adTextView = view;
    }

    @Override
    public void onClick(View view) {
        CharSequence text = adTextView.getText();
        // ShowEmptyAdRunnable, ShowAdFailedRunnable and ShowAdErrorRunnable all set this same text
        // when no announcement loaded, so clicks on it are ignored.
        if (!"暂无公告".equals(text)) {
            int id = fragment.adList.get(0).getNewsId();
            Intent intent = new Intent(fragment.getActivity(), AdDetailsActivity.class);
            intent.putExtra("newsId", "" + id);
            fragment.startActivity(intent);
        }
    }
}
