/*
 * Fragment tab for in-progress account assets that only inflates its layout without attaching it
 * to the container. It loads no data and sets no listeners, so everything shown comes from the
 * layout.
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
 * 账户资产fragment选项卡 进行中
 */

public class MyAssetsInProgressFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myassetsinprogress, null);
        return view;
    }
}
