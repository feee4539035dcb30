/*
 * Maps a row of the type-filter popup to a trade type code and reloads the record list for that
 * type. The popup is dismissed on every tap, even when no reload follows.
 */
package com.seldefen.android.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class TradeTypeFilterItemClickListener implements AdapterView.OnItemClickListener {
    final TradingRecordActivity activity;
    final PopupWindow popup;

    TradeTypeFilterItemClickListener(TradingRecordActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 根据position重新加载交易记录数据,刷新listview
        popup.dismiss();
        String type = "";
        // Positions 0 to 5 map, in order, to CO, WD, IV, RP, RF and BN; for example, tapping the
        // third row (i = 2) loads IV.
        switch (i) {
            case 0:
                type = "CO";
                break;
            case 1:
                type = "WD";
                break;
            case 2:
                type = "IV";
                break;
            case 3:
                type = "RP";
                break;
            case 4:
                type = "RF";
                break;
            case 5:
                type = "BN";
                break;
        }
        // Any other position leaves type empty, so the popup closes without a reload.
        if (!TextUtils.isEmpty(type)) {
            activity.loadRecords(type, 1, 10);
        }
    }
}
