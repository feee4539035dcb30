package com.seldefen.android.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldefen.android.R;

import java.util.ArrayList;

/**
 * Notice rows: title and time from the parallel lists, indexed by position. The lists are kept by
 * reference, so pages appended to them show after notifyDataSetChanged. The contents (links) are
 * not shown in the row; a tap opens the notice from the activity's own list.
 */
public class AdListAdapter extends BaseAdapter {
    private ArrayList<String> titles;
    private ArrayList<String> times;
    private Context context;

    public AdListAdapter(ArrayList<String> pTitles, ArrayList<String> pTimes, ArrayList<String> pLinks, Context pContext) {
        this.titles = pTitles;
        this.times = pTimes;
        this.context = pContext;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int i) {
        return titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ad_list_item, null);
        }
        TextView titleView = (TextView) convertView.findViewById(R.id.ad_list_title);
        TextView timeView = (TextView) convertView.findViewById(R.id.ad_list_time);
        titleView.setText(titles.get(i));
        timeView.setText(times.get(i));
        return convertView;
    }
}
