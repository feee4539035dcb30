/*
 * Opens AdDetailsActivity for a tapped ad row and passes the ad's numeric newsId as a string extra
 * named "newsId".
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AdListItemClickListener implements AdapterView.OnItemClickListener {

    final AdListActivity activity;

    AdListItemClickListener(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the ads index, so position 1 reads ads.get(0).
        int newsId = activity.ads.get(position - 1).getNewsId();
        Intent intent = new Intent(activity, AdDetailsActivity.class);
        intent.putExtra("newsId", newsId + "");
        activity.startActivity(intent);
    }
}
