/*
 * Fragment that only inflates the fragment_finance layout and keeps the view in a field; it loads
 * no data and sets no listeners.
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
 * 金融资产碎片
 */
public class FinanceFragment extends Fragment {

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent passed here is null, so the container's layout parameters are not applied to
        // the inflated root.
        view = inflater.inflate(R.layout.fragment_finance, null);
        return view;
    }
}
