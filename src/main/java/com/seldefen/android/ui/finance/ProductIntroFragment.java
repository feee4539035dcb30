/*
 * Fragment that only inflates the fragment_product_introduction layout and keeps the inflated view
 * in a field; no data is loaded here.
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
 * 投资项目产品介绍
 */
public class ProductIntroFragment extends Fragment {

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as the parent means the container's layout parameters are not used while
        // inflating.
        view = inflater.inflate(R.layout.fragment_product_introduction, null);
        return view;
    }
}
