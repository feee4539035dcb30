/*
 * Shows the user's investments in two tabs, in progress and repaid, through a ViewPager bound to a
 * TabLayout. initViews finds the summary views and builds the two fragments with their titles,
 * then loadAssets creates one request per list and starts AssetsLoadTask on a new thread. Each
 * list keeps its views, adapter, items and page counter in package fields. refreshInProgress and
 * refreshRepaid copy that counter into their request before fetching, so both need loadAssets to
 * have run first.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.api.request.BankCardInfo;
import com.seldefen.android.model.adapter.AssetsListAdapter;
import com.seldefen.android.model.adapter.FragmentStateTabAdapter;
import com.seldefen.android.model.bean.MyAssetsListBean;
import com.seldefen.android.ui.finance.MyAssetsBackFragment;
import com.seldefen.android.ui.finance.MyAssetsInProgressFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAssetsActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Parallel to tabTitles: index 0 is the in-progress tab and index 1 the repaid tab.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private LinearLayout toastLayout;
    //进行中
    MyAssetsInProgressFragment inProgressFragment;
    TextView investmentAmountView;
    TextView benefitAmountExpView;
    TextView benefitAmountView;
    BankCardInfo inProgressRequest;
    View inProgressEmptyView;
    PullToRefreshListView inProgressListView;
    AssetsListAdapter inProgressAdapter;
    View inProgressPageView;
    List<MyAssetsListBean.BodyBean.InvestmentListBean.DataListBean> inProgressItems;
    /**
     * Page counter that refreshInProgress copies into inProgressRequest.pageIndex.
     */
    int inProgressPage;
    //已回款
    private MyAssetsBackFragment repaidFragment;
    BankCardInfo repaidRequest;
    View repaidEmptyView;
    PullToRefreshListView repaidListView;
    AssetsListAdapter repaidAdapter;
    View repaidPageView;
    List<MyAssetsListBean.BodyBean.InvestmentListBean.DataListBean> repaidItems;
    private ImageView backButton;
    /**
     * Page counter that refreshRepaid copies into repaidRequest.pageIndex.
     */
    int repaidPage;
    /**
     * Set from the isFromInvestActivity extra when back is pressed.
     */
    boolean fromInvestActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assets);
        initViews();
        loadAssets();
    }

    private void initViews() {
        //Tabs
        viewPager = (ViewPager) findViewById(R.id.assets_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.assets_tablayout);
        investmentAmountView = (TextView) findViewById(R.id.assets_investmentAmount);
        benefitAmountExpView = (TextView) findViewById(R.id.assets_benifitAmountExp);
        benefitAmountView = (TextView) findViewById(R.id.assets_benifitAmount);
        toastLayout = (LinearLayout)findViewById(R.id.assets_toast);
        backButton = (ImageView) findViewById(R.id.backoff);

        //两个fragment
        inProgressFragment = new MyAssetsInProgressFragment();
        repaidFragment = new MyAssetsBackFragment();
        fragments.add(inProgressFragment);
        fragments.add(repaidFragment);
        tabTitles.add("进行中");
        tabTitles.add("已回款");
        viewPager.setAdapter(new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setupWithViewPager(viewPager);
        backButton.setOnClickListener(new MyAssetsBackClickListener(this));
        // Taps on the summary tip area go to EarningsTipClickListener.
        toastLayout.setOnClickListener(new EarningsTipClickListener(this));
    }

    private void  loadAssets() {
        // Both requests are kept and reused. pageIndex carries the page number as a String and
        // starts at "1"; status is the only thing that tells the two lists apart.
        inProgressRequest = new BankCardInfo();
        inProgressRequest.status = "11";
        inProgressRequest.pageIndex = "1";
        repaidRequest = new BankCardInfo();
        repaidRequest.status = "30";
        repaidRequest.pageIndex = "1";
        new Thread(new AssetsLoadTask(this)).start();
    }

    /**
     * 加载进行中列表
     */
    final void refreshInProgress() {
        // Callers set inProgressPage first, so page 2 is sent as "2"; inProgressRequest must
        // already exist from loadAssets.
        inProgressRequest.pageIndex = String.valueOf(inProgressPage);
        new Thread(new AssetsFetchTask(this)).start();
    }

    /**
     * 加载已回款列表
     */
    final void refreshRepaid() {
        // Same as refreshInProgress for the repaid list, fetched by AssetsRefreshFetchTask.
        repaidRequest.pageIndex = String.valueOf(repaidPage);
        new Thread(new AssetsRefreshFetchTask(this)).start();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, an isFromInvestActivity extra opens
        // ProductDetailActivity with the same prdCode extra; otherwise the activity finishes.
        super.onBackPressed();
        Intent intent = getIntent();
        fromInvestActivity = intent.getBooleanExtra("isFromInvestActivity",false);
        if (fromInvestActivity){
            Intent intent1 = new Intent(this,ProductDetailActivity.class);
            intent1.putExtra("prdCode",intent.getStringExtra("prdCode"));
            startActivity(intent1);
        }else{
            finish();
        }
    }
}
