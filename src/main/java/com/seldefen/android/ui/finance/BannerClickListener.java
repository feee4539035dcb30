package com.seldefen.android.ui.finance;

import android.content.Intent;

import com.youth.banner.listener.OnBannerClickListener;
import com.seldefen.android.ui.activity.BannerDetailsActivity;

class BannerClickListener implements OnBannerClickListener {
    final BannerSetupTask parent;

    BannerClickListener(BannerSetupTask parent) {
        this.parent = parent;
    }

    /**
     * Banner positions start at 1 here, so position i reads index i - 1 of bannerLinks and
     * bannerTitles, which must stay in the same order.
     */
    @Override
    public void OnBannerClick(int i) {
        Intent intent = new Intent(parent.task.fragment.getActivity(), BannerDetailsActivity.class);
        String value = parent.task.fragment.bannerLinks.get(i - 1);
        // Adds sh=false as a query parameter: "a?x=1" becomes "a?x=1&sh=false", "a" becomes
        // "a?&sh=false".
        if (value.contains("?")) {
            value += "&sh=false";
        } else {
            value += "?&sh=false";
        }
        intent.putExtra("bd", value);
        intent.putExtra("titleD", parent.task.fragment.bannerTitles.get(i - 1));
        parent.task.fragment.startActivity(intent);
    }
}
