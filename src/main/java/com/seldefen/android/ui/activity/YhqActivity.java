/*
 * Coupon screen with three tabs for unused, used and expired coupons, each backed by its own
 * fragment in a ViewPager. onCreate wires the back icon to YhqCloseClickListener and the tv_sysm
 * text to YhqIntroClickListener, then builds the tabs. The fragments and titles go to
 * FragmentTabAdapter, and setupWithViewPager links the TabLayout to the pager.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.model.adapter.FragmentTabAdapter;
import com.seldefen.android.ui.finance.ExpiredCouponFragment;
import com.seldefen.android.ui.finance.UnusedCouponFragment;
import com.seldefen.android.ui.finance.UsedCouponFragment;

import java.util.ArrayList;

public class YhqActivity extends BaseActivity {

    /**
     * Filled once in setupTabs, and index i here pairs with tabTitles index i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhq);
        initBackButton();
        initRuleButton();
        setupTabs();
    }

    private void setupTabs() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_title);
        ViewPager viewPager = (ViewPager) findViewById(R.id.tab_vp);
        // Keep fragments and tabTitles aligned by index.
        UnusedCouponFragment unusedFragment = new UnusedCouponFragment();            //未使用
        UsedCouponFragment usedFragment = new UsedCouponFragment();            //已使用
        ExpiredCouponFragment expiredFragment = new ExpiredCouponFragment();            //已失效
        fragments.add(unusedFragment);
        fragments.add(usedFragment);
        fragments.add(expiredFragment);
        tabTitles.add("未使用");
        tabTitles.add("已使用");
        tabTitles.add("已失效");
        // Fixed mode spreads the three tabs across the full width without scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager removes these tabs and adds one per adapter page, titled by the
        // adapter's page titles.
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(2)));
        FragmentTabAdapter fragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(fragmentAdapter);
        // This call must follow setAdapter, because the tabs are built from the adapter found on
        // the pager.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initRuleButton() {
        TextView rule = (TextView) findViewById(R.id.tv_sysm);
        // If the view is missing, no listener is set and no error is raised.
        if (rule != null) {
            rule.setOnClickListener(new YhqIntroClickListener(this));
        }
    }

    private void initBackButton() {
        ImageView view = (ImageView) findViewById(R.id.iv);
        if (view != null) {
            view.setOnClickListener(new YhqCloseClickListener(this));
        }
    }
}
