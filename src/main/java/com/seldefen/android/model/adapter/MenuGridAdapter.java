/*
 * Fills a grid view from two lists. Each cell is inflated from menu_grid_item, or reused when the
 * grid passes back an old view, and then gets the icon and title at its position.
 */
package com.seldefen.android.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;

import java.util.ArrayList;

/**
 * Menu grid cells: icon resource and title from the parallel lists, indexed by position.
 */
public class MenuGridAdapter extends BaseAdapter {
    private ArrayList<Integer> iconIds;
    private ArrayList<String> titles;
    private Context context;

    public MenuGridAdapter(Context pContext, ArrayList<Integer> pIconIds, ArrayList<String> pTitles) {
        this.context = pContext;
        this.iconIds = pIconIds;
        this.titles = pTitles;
    }

    @Override
    public int getCount() {
        // The count comes from iconIds alone, so titles must be at least as long. Otherwise
        // getView and getItem throw IndexOutOfBoundsException for the extra positions.
        return iconIds.size();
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
        // Inflating only when convertView is null reuses cells that have scrolled away instead of
        // building a new view for every position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.menu_grid_item, null);
        }
        ImageView iconView = (ImageView) convertView.findViewById(R.id.menu_grid_icon);
        TextView titleView = (TextView) convertView.findViewById(R.id.menu_grid_title);
        iconView.setImageResource(iconIds.get(i));
        titleView.setText(titles.get(i));
        return convertView;
    }
}
