/*
 * When the profit label in PersonalFragment is tapped, shows a fixed toast saying that returns
 * count toward cumulative profit only after a purchased product pays back.
 */
package com.seldefen.android.ui.finance;

import android.view.View;

import com.seldefen.android.util.ToastUtils;

class ProfitTipClickListener implements View.OnClickListener{

    final PersonalFragment fragment;

    ProfitTipClickListener(PersonalFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showText(fragment.getActivity(),"只有当您购买的产品回款后才会计入累计收益");
    }
}
