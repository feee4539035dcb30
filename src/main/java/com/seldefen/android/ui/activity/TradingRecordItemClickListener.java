/*
 * Opens the detail for a tapped record row. It builds a detail request from the row's trade number
 * and the list's current trade type, then loads it on a new Thread.
 */
package com.seldefen.android.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.seldefen.android.api.request.DeviceCodeInfo;
import com.seldefen.android.model.bean.JYJLBean;
import com.seldefen.android.model.bean.TypeBean;

class TradingRecordItemClickListener implements AdapterView.OnItemClickListener {
    final TradingRecordActivity activity;

    TradingRecordItemClickListener(TradingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list position is one ahead of the index in records, so position 1 reads records[0].
        TypeBean bean = activity.records.get(i - 1);
        // Only record rows (viewtype 1) open a detail; date headers (viewtype 0) are ignored.
        if (bean.getViewtype() == 1) {
            JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean tradeInfo = (JYJLBean.BodyBean.TradeInfoBean.PagingDataBean.DataListBean) bean.getObj();
            String code = tradeInfo.getTrdNum();

            // The trade type is taken from the request the list was last loaded with.
            String typeName = activity.request.tradeType;
            final DeviceCodeInfo request = new DeviceCodeInfo();
            request.tradeType = typeName;
            request.tradeCode = code;

            new Thread(new TradeDetailLoadTask(this, request, typeName)).start();
        }
    }
}
