/*
 * Backs a list whose rows each show one icon resource and one name. A row view is inflated from
 * type_select_item only when none is passed in for reuse, and is then filled from position i of
 * both lists.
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
 * Rows of the trade type filter: icon and name from the parallel lists, indexed by position.
 */
public class TypeSelectAdapter extends BaseAdapter {
    private ArrayList<String> names;
    private ArrayList<Integer> icons;
    private Context context;

    public TypeSelectAdapter(ArrayList<String> pNames, ArrayList<Integer> pIcons, Context pContext) {
        this.names = pNames;
        this.icons = pIcons;
        this.context = pContext;
    }

    @Override
    public int getCount() {
        // The count follows names, so icons must hold at least as many entries. A shorter icons
        // list makes getView throw IndexOutOfBoundsException.
        return names.size();
    }

    @Override
    public Object getItem(int i) {
        return names.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever the lists are
        // reordered.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.type_select_item, null);
        }
        ImageView iconView = (ImageView) convertView.findViewById(R.id.type_select_icon);
        TextView nameView = (TextView) convertView.findViewById(R.id.type_select_name);
        iconView.setImageResource(icons.get(i));
        nameView.setText(names.get(i));
        return convertView;
    }
}
