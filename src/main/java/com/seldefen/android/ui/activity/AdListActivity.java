/*
 * Shows a paged list of ads in a pull-to-refresh list. onCreate binds the views, then
 * loadFirstPage clears ads, resets page to 1 and starts AdListLoadRunnable on a background thread.
 * The request asks for news type "1" with ten items per page. The refresh and item-click listeners
 * are given this activity.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.api.request.SignedKeyInfo;
import com.seldefen.android.model.adapter.AdListAdapter;
import com.seldefen.android.model.bean.AdBean;

import java.util.ArrayList;

public class AdListActivity extends BaseActivity {
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> contents = new ArrayList<>();
    ArrayList<String> times = new ArrayList<>();
    private ImageView adImage;
    ImageView backgroundImage;
    AdListAdapter adapter;
    /**
     * Cleared at the start of each first-page load, so rows from an earlier load are not mixed
     * with the new first page.
     */
    ArrayList<AdBean.BodyBean.PagingDataBean.DataListBean> ads = new ArrayList<>();
    PullToRefreshListView adListView;
    /**
     * Starts at 1 and is sent as text; page 1 becomes pageIndex "1".
     */
    int page = 1;
    int pageCount;
    private float touchY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adlist);
        bindViews();
        loadFirstPage();
        // With PULL_FROM_END only a pull at the bottom of the list starts the refresh listener.
        adListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adListView.setOnRefreshListener(new AdListRefreshListener(this));
        adListView.setOnItemClickListener(new AdListItemClickListener(this));
    }

    private void loadFirstPage() {
        ads.clear();
        page = 1;
        SignedKeyInfo signedKeyInfo = new SignedKeyInfo();
        signedKeyInfo.newsType = "1";
        // page was just reset to 1, so this always requests the first page.
        signedKeyInfo.pageIndex = page + "";
        signedKeyInfo.pageSize = "10";
        Thread thread = new Thread(new AdListLoadRunnable(this, signedKeyInfo));
        thread.start();
    }

    private void bindViews() {
        backgroundImage = (ImageView) findViewById(R.id.iv_bg);
        adImage = (ImageView) findViewById(R.id.iv_ad);
        adListView = (PullToRefreshListView) findViewById(R.id.lv_ad);
        adImage.setOnClickListener(new AdListCloseListener(this));
    }
}
