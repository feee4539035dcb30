/*
 * Screen that lists the customer's trade records. onCreate binds the views, starts the first load
 * of "IV" records with page 1 and size 10, and then fills the filter names and icons and attaches
 * the title-bar click listeners. loadRecords builds a TitleContentInfo request and starts a
 * TradeRecordLoadTask on a new thread, but only when a customer code is stored. The
 * package-private fields are left for the helper classes that receive this activity:
 * TradeRecordLoadTask, TradingRecordItemClickListener and TradeTypeFilterItemClickListener.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.api.request.TitleContentInfo;
import com.seldefen.android.model.adapter.RecordAdapter;
import com.seldefen.android.model.adapter.TypeSelectAdapter;
import com.seldefen.android.model.bean.TypeBean;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TradingRecordActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private ImageView ivSelectType;
    private RelativeLayout rlContent;

    /**
     * typeNames and typeIcons are parallel, so index i gives the label and the icon of the same
     * filter row.
     */
    private ArrayList<String> typeNames = new ArrayList<>();
    private ArrayList<Integer> typeIcons = new ArrayList<>();

    TitleContentInfo request;
    PullToRefreshListView lvData;
    RelativeLayout rlNoData;
    /**
     * The last page number passed to loadRecords, kept as an int beside its string copy in
     * request.pageIndex.
     */
    int pageIndex = 1;
    ArrayList<TypeBean> records = new ArrayList<>();
    String status;
    String productName;
    BigDecimal totalAmount;
    RecordAdapter recordAdapter;
    ArrayList<TypeBean> recordsFiltered = new ArrayList<>();
    String typeName;
    ArrayList<TypeBean> recordsAll = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradingrecord);

        initViews();

        // The first load asks for "IV" records, page 1, with ten rows per page.
        String type = "IV";
        loadRecords(type, 1, 10);
        // The back and filter click listeners are attached only inside initTypeData, which runs
        // after the first load has been started.
        initTypeData();
    }

    private void initTypeData() {
        // These six names must stay in the same order as the six icons below, because the adapter
        // pairs them by index.
        typeNames.add(getString(R.string.cz0));
        typeNames.add(getString(R.string.tx0));
        typeNames.add(getString(R.string.tz0));
        typeNames.add(getString(R.string.hk0));
        typeNames.add(getString(R.string.tk0));
        typeNames.add(getString(R.string.hb0));

        typeIcons.add(R.mipmap.icon_cz3x);
        typeIcons.add(R.mipmap.icon_tx3x);
        typeIcons.add(R.mipmap.icon_tz3x);
        typeIcons.add(R.mipmap.icon_hk3x);
        typeIcons.add(R.mipmap.icon_tk3x);
        typeIcons.add(R.mipmap.icon_hb3x);
        //给标题栏左右控件加监听
        ivBack.setOnClickListener(this);
        ivSelectType.setOnClickListener(this);
    }

    private void initViews() {
        //获取标题栏左右的控件
        ivBack = (ImageView) findViewById(R.id.iv_return);
        ivSelectType = (ImageView) findViewById(R.id.select_type);
        rlContent = (RelativeLayout) findViewById(R.id.rl);
        rlNoData= (RelativeLayout) findViewById(R.id.rl_nodata);
        lvData= (PullToRefreshListView) findViewById(R.id.lv_data);
        lvData.setOnItemClickListener(new TradingRecordItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:                //返回上一页面
                this.finish();
                break;
            case R.id.select_type:              //选择筛选类型
                // A new view, adapter and popup are built on every tap of the filter icon.
                View dropDownView = View.inflate(this, R.layout.dialog_bj, null);
                ListView listView = (ListView) dropDownView.findViewById(R.id.lv_select);
                TypeSelectAdapter typeSelectAdapter = new TypeSelectAdapter(typeNames, typeIcons, this);
                listView.setAdapter(typeSelectAdapter);
                // The popup is full width and as tall as its list. Making it focusable and
                // outside-touchable, with a background drawable set, lets a tap outside the popup
                // dismiss it.
                PopupWindow popupWindow = new PopupWindow(dropDownView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
                // The popup opens directly below rlContent.
                popupWindow.showAsDropDown(rlContent);
                // The filter listener receives both this activity and the popup window.
                listView.setOnItemClickListener(new TradeTypeFilterItemClickListener(this, popupWindow));
                break;
        }
    }

    /**
     * 按类型分页加载交易记录
     */
    public void loadRecords(String type, int page, int size) {
        // Each call replaces request with a new object. pageIndex is updated before the customer
        // code check, so it changes even when no load starts.
        request = new TitleContentInfo();
        pageIndex = page;
        request.pageIndex = "" + pageIndex;
        request.pageSize = "" + size;
        request.tradeType = type;
        String cusCode = PrefsUtils.getString("cusCode", "");
        if (TextUtils.isEmpty(cusCode)) {
            ToastUtils.showResId(this, R.string.sjds00);
        } else {
            request.cusCode = cusCode;
            // The task is given the type and the customer code as arguments, separately from the
            // request field.
            new Thread(new TradeRecordLoadTask(this, type, cusCode)).start();
        }
    }
}
