/*
 * Fills a lending record list with striped rows that show a number counting from 1, a masked name,
 * a time and a formatted amount. Child views are cached in a holder kept in each row's tag, and
 * the background and every text are set again on each call, so recycled rows show no stale values.
 */
package com.seldefen.android.model.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.model.bean.LendingRecordBean;
import com.seldefen.android.util.StringUtils;

import java.util.List;

public class RecordListAdapter extends BaseAdapter {
    private List<LendingRecordBean.BodyBean.PagingDataBean.DataListBean> records;

    public RecordListAdapter(List<LendingRecordBean.BodyBean.PagingDataBean.DataListBean> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        RecordViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new RecordViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.record_list_item, null);
            viewHolder.numView = (TextView) convertView.findViewById(R.id.record_num);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.record_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.record_time);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.record_amount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecordViewHolder) convertView.getTag();
        }
        // Odd positions get the tinted background, so the second, fourth and later even-numbered
        // rows alternate with white ones.
        if (i % 2 == 1) {
            convertView.setBackgroundColor(Color.parseColor("#f7faff"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Display numbers start at 1, so position 0 shows 1.
        viewHolder.numView.setText("" + (i + 1));
        LendingRecordBean.BodyBean.PagingDataBean.DataListBean dataListBean = records.get(i);
        String name = dataListBean.getRealName();
        // Keeps the first character and adds one asterisk for each remaining character, e.g. a
        // three-character name becomes its first character followed by two asterisks; an empty
        // name makes substring throw.
        String maskedName = name.substring(0, 1);
        for (int j = 0; j < name.length() - 1; j++) {
            maskedName += "*";
        }
        viewHolder.nameView.setText(maskedName);
        viewHolder.timeView.setText(dataListBean.getPreTime());
        // The amount is formatted to two decimals first, then comma-grouped, and the 元 unit is
        // appended.
        viewHolder.amountView.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(String.valueOf(dataListBean.getTrdAmount()), 2)) + "元");
        convertView.setEnabled(false);
        return convertView;
    }

    static class RecordViewHolder {
        TextView numView;
        TextView nameView;
        TextView timeView;
        TextView amountView;
    }
}
