/*
 * Opens AccountOverViewActivity when the overview text in PersonalFragment is tapped; the fragment
 * is kept only to reach its activity and start the screen.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.view.View;

import com.seldefen.android.ui.activity.AccountOverViewActivity;

class PersonalOverviewClickListener implements View.OnClickListener{

    final PersonalFragment fragment;

    PersonalOverviewClickListener(PersonalFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent accountOverView = new Intent(fragment.getActivity(), AccountOverViewActivity.class);
        fragment.startActivity(accountOverView);
    }
}
