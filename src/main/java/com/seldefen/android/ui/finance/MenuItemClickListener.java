/*
 * Dispatches taps on the personal-center menu grid by position, in most cases by starting an
 * activity directly. Position 4 needs the server instead: with a stored cusCode it starts
 * TpStatusCheckTask, which leads to the bank-card screens or the bind dialog. The grid is disabled
 * at the start of each handled tap to block repeat taps. It is enabled again by the fragment's
 * onResume, by the position 3 and empty-cusCode paths here, and by the tp error toasts.
 */
package com.seldefen.android.ui.finance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.seldefen.android.R;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.ui.activity.AboutUsActivity;
import com.seldefen.android.ui.activity.AdListActivity;
import com.seldefen.android.ui.activity.CalculatorActivity;
import com.seldefen.android.ui.activity.ContactServiceActivity;
import com.seldefen.android.ui.activity.HelpCenterActivity;
import com.seldefen.android.ui.activity.MyAssetsActivity;
import com.seldefen.android.ui.activity.RecommendActivity;
import com.seldefen.android.ui.activity.SafeActivity;
import com.seldefen.android.ui.activity.TradingRecordActivity;
import com.seldefen.android.ui.activity.YhqActivity;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

class MenuItemClickListener implements AdapterView.OnItemClickListener{

    final PersonalFragment fragment;

    MenuItemClickListener(PersonalFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The fragment's menu data has twelve entries (positions 0 to 11). Position 11 and
        // anything higher returns here and leaves the grid enabled.
        if(position>10){
            return;
        }
        // Disabled before the branch, so a second tap cannot start another screen or request;
        // PersonalFragment.onResume turns it back on after the opened screen closes.
        fragment.gridView.setEnabled(false);
        if(position==8){
            Intent intent = new Intent(fragment.getActivity(), ContactServiceActivity.class);
            fragment.startActivity(intent);
        }else if(position==3){
            Intent intent = new Intent(fragment.getActivity(), RecommendActivity.class);
            fragment.startActivity(intent);
            // Position 3 is the only screen-opening branch that re-enables the grid at once
            // instead of waiting for onResume.
            fragment.gridView.setEnabled(true);
        }else if(position==6){
            Intent intent = new Intent(fragment.getActivity(), CalculatorActivity.class);
            fragment.startActivity(intent);
        }else if (position==0) {
            Intent intent = new Intent(fragment.getActivity(), MyAssetsActivity.class);
            fragment.startActivity(intent);
        } else if(position == 9){
            Intent intent = new Intent(fragment.getActivity(), HelpCenterActivity.class);
            fragment.startActivity(intent);
        }else if(position==10){
            Intent intent = new Intent(fragment.getActivity(), AboutUsActivity.class);
            fragment.startActivity(intent);
        }else if(position == 2){
            Intent intent = new Intent(fragment.getActivity(), SafeActivity.class);
            fragment.startActivity(intent);
        }else if(position == 4){
            // cusCode is read with an empty default, so a missing value is caught by the isEmpty
            // check below.
            String phone = PrefsUtils.getString("cusCode", "");


            if(TextUtils.isEmpty(phone)){
                ToastUtils.showResId(fragment.getActivity(),R.string.datanull);
                // Re-enabled here because no request or screen follows that would bring the grid
                // back.
                fragment.gridView.setEnabled(true);
            }else{
                final NicknameInfo requestInfo = new NicknameInfo();
                requestInfo.cusCode = phone;
                // The cusCode string is passed separately so TpStatusCheckTask can build the
                // card-list request without reading preferences again.
                new Thread(new TpStatusCheckTask(this,requestInfo,phone)).start();
            }
        }else if(position==1){
            Intent intent = new Intent(fragment.getActivity(), TradingRecordActivity.class);
            fragment.startActivity(intent);
        }else if(position==7){
            Intent intent = new Intent(fragment.getActivity(), AdListActivity.class);
            fragment.startActivity(intent);
        }else if(position==5){
            Intent intent = new Intent(fragment.getActivity(), YhqActivity.class);
            fragment.startActivity(intent);
        }
    }
}
