/*
 * Shows a list of names with a check mark, where a flag list at the same indexes marks which names
 * are selected. The flag list decides the row count and getItem returns the flag, so names must be
 * at least as long.
 */
package com.seldefen.android.model.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;

import java.util.List;

public class DialogueListAdapter extends BaseAdapter {
    private List<Integer> checkedFlags;
    private List<String> names;


    public DialogueListAdapter(List<String> pNames, List<Integer> pCheckedFlags) {
        this.names = pNames;
        this.checkedFlags = pCheckedFlags;
    }
    @Override
    public int getCount() {
        return checkedFlags.size();
    }

    @Override
    public Object getItem(int i) {
        return checkedFlags.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.dialogue_list_item, null);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.dialogue_list_productName);
        nameView.setText(names.get(i));
        ImageView checkedView = (ImageView) convertView.findViewById(R.id.dialogue_list_checked);
        // Only a flag of exactly 1 counts as checked; any other value renders unchecked. Both
        // branches set the colour and the check visibility, so a recycled row never keeps the
        // previous row's look, and INVISIBLE keeps the check's space so names stay aligned.
        if (checkedFlags.get(i) == 1) {
            nameView.setTextColor(Color.parseColor("#307bf2"));
            checkedView.setVisibility(View.VISIBLE);
        } else {
            nameView.setTextColor(Color.parseColor("#333333"));
            checkedView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
