/*
 * Builds the personal-center screen by inflating the layout and filling the twelve-entry menu
 * grid. It connects the overview text, the profit label, the recharge and withdraw buttons and the
 * grid to listener classes that keep a reference back to this fragment. Those listeners, and the
 * worker tasks they start, reach its package-private fields directly. requestState keeps the
 * recharge and withdraw request chains from overlapping, and gridView is toggled to block repeat
 * menu taps. onResume shows the masked username and loads account data on a background thread.
 * showBindDialog can be called from worker threads because it posts the dialog to the UI thread.
 */
package com.seldefen.android.ui.finance;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.umeng.socialize.UMShareListener;
import com.seldefen.android.R;
import com.seldefen.android.api.request.MessageInfo;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.model.adapter.MenuGridAdapter;
import com.seldefen.android.ui.activity.BaseActivity;
import com.seldefen.android.util.PrefsUtils;

import java.util.ArrayList;

public class PersonalFragment extends Fragment{
    private View rootView;
    /**
     * Looked up in bindSumViews; this class itself never sets their text.
     */
    TextView sumText,remainsText,profitText;
    GridView gridView;

    /**
     * Parallel lists: index i of iconIds and titles describe the same grid cell, and
     * MenuItemClickListener relies on these positions.
     */
    private ArrayList<Integer> iconIds=new ArrayList<Integer>();
    private ArrayList<String> titles=new ArrayList<String>();
    AlertDialog dialog;
    Button cancleButton,sureButton;
    /**
     * 0 means idle. CatchMoneyClickListener sets 1 and RechargeClickListener sets 2 while their
     * chains run, and many of the result and error handlers set it back to 0. Both buttons act
     * only when it is 0.
     */
    int requestState=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset on every view creation, so a state left over from an earlier view cannot keep the
        // buttons blocked.
        requestState =0;
        // Inflated without a parent, so layout_ attributes on the layout's root element are not
        // applied.
        rootView = inflater.inflate(R.layout.personal, null);
        // Fills both lists before MenuGridAdapter receives them below.
        initMenuData();
        bindSumViews();
        TextView overViewView = (TextView) rootView.findViewById(R.id.personalCenter_overview);
        overViewView.setOnClickListener(new PersonalOverviewClickListener(this));
        MenuGridAdapter adapter=new MenuGridAdapter(getActivity(),iconIds,titles);
        gridView=(GridView)rootView. findViewById(R.id.gv);
        gridView.setAdapter( adapter );
        gridView.setEnabled(true);
        gridView.setOnItemClickListener( new MenuItemClickListener( this ) );
        bindRechargeClick();
        bindCatchMoneyClick();
        return rootView;
    }

    private void bindCatchMoneyClick() {
        ((TextView) rootView.findViewById(R.id.tv_catchmoney)).setOnClickListener(new CatchMoneyClickListener(this));
    }

    private void bindSumViews() {
        sumText = (TextView) rootView.findViewById(R.id.personalCenter_sum);
        remainsText = (TextView) rootView.findViewById(R.id.personalCenter_remains);
        profitText = (TextView) rootView.findViewById(R.id.personalCenter_profit);
        rootView.findViewById(R.id.personalCenter_ljsy).setOnClickListener(new ProfitTipClickListener(this));
    }
    private void bindRechargeClick() {
        ((TextView) rootView.findViewById(R.id.tv_cz)).setOnClickListener(new RechargeClickListener(this));
    }
    private void initMenuData() {
        iconIds.add(R.mipmap.icon_wdzc3x);
        iconIds.add(R.mipmap.icon_jyjl3x);
        iconIds.add(R.mipmap.icon_sz3x);
        iconIds.add(R.mipmap.icon_wdtj3x);
        iconIds.add(R.mipmap.icon_yhk3x);
        iconIds.add(R.mipmap.icon_wdyhq3x);
        iconIds.add(R.mipmap.icon_syjsq3x);
        iconIds.add(R.mipmap.ptgg3x);
        iconIds.add(R.mipmap.lxkf3x);
        iconIds.add(R.mipmap.bzzx3x);
        iconIds.add(R.mipmap.gywm3x);
        // The twelfth entry, icon_more with the title "更多", sits at position 11, which
        // MenuItemClickListener ignores.
        iconIds.add(R.mipmap.icon_more);

        titles.add(getString(R.string.wdzc));
        titles.add(getString(R.string.jyjl));
        titles.add(getString(R.string.zhaq));
        titles.add(getString(R.string.wytj));
        titles.add(getString(R.string.wdyhk));
        // Two titles are string literals rather than resources, so they do not follow the app's
        // string resources like the others.
        titles.add( "我的优惠券" );
        titles.add(getString(R.string.syjsq));
        titles.add(getString(R.string.ptgg));
        titles.add(getString(R.string.lxkf));
        titles.add(getString(R.string.bzzx));
        titles.add(getString(R.string.gyzkjf));
        titles.add( "更多" );
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the grid that MenuItemClickListener disabled before opening another screen.
        gridView.setEnabled(true);
        TextView phone_num = (TextView) rootView.findViewById(R.id.tv_phone_num);
        String phone = PrefsUtils.getString("username","");
        if(!TextUtils.isEmpty(phone)){
            // Masks the stored username by keeping its first three characters and everything from
            // index 7 on, e.g. "01234567890" becomes "012****7890". A value shorter than 7
            // characters throws StringIndexOutOfBoundsException.
            phone_num.setText(phone.substring(0,3)+"****"+phone.substring(7));
            BaseActivity activity = (BaseActivity) getActivity();
            final MessageInfo info = new MessageInfo();
            info.cusCode = PrefsUtils.getString("cusCode", "");
            // Runs only when a username is stored; each resume starts a fresh worker thread that
            // loads account data with the stored cusCode.
            new Thread(new LoadAccountRunnable(this,activity,info)).start();
        }
    }



    /**
     * Share result callback; its handling is in ShareResultListener.
     */
    UMShareListener shareListener = new ShareResultListener(this);
    //**************************************************************************************************************绑页面************************************************************************************************************************************************
    final void showBindDialog(){
        // The builder is created on the calling thread with the host activity as its context. It
        // is then handed to ShowDialogRunnable, which the activity runs on the UI thread; worker
        // tasks such as CatchMoneyStatusTask call this method directly.
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        getActivity().runOnUiThread(new ShowDialogRunnable(this,builder));
    }


    /**
     * The stored cusCode goes into the cusCode field, and the request runs on a new thread. The
     * type is passed through unchanged.
     */
    private void share(String type) {
        final NicknameInfo requestInfo = new NicknameInfo();
        requestInfo.cusCode = PrefsUtils.getString("cusCode","");
        new Thread(new ShareLoadRunnable(this,requestInfo,type)).start();
    }
}
