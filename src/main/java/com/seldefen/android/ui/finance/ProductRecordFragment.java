/*
 * Fragment that only inflates and returns the fragment_product_record layout, without keeping a
 * reference to it.
 */
package com.seldefen.android.ui.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldefen.android.R;

/**
 * 产品记录
 */
public class ProductRecordFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent and is not attached here; the fragment's container
        // receives the returned view.
        View view = inflater.inflate(R.layout.fragment_product_record, null);
        return view;
    }
}
