/*
 * Hosts the app's four main fragments in one container and swaps them with a bottom radio group,
 * and also drives the product list inside the finance fragment. onCreate calls initViews, which
 * adds all four fragments once and shows only the home one. After that, onCheckedChanged shows the
 * fragment whose index matches the checked button and hides the rest. On the first resume,
 * setupFinanceView wires the finance fragment's list views. From then on the tab jumps and
 * onResume set productType, selectedTab and selectionFlags and post a refresh through the handler,
 * and loadProducts turns productType and pageNumber into a request run by ProductLoadTask on a new
 * thread.
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.api.request.DateCountInfo;
import com.seldefen.android.model.adapter.DialogueListAdapter;
import com.seldefen.android.model.adapter.ProductListAdapter;
import com.seldefen.android.model.bean.ProductListBean;
import com.seldefen.android.ui.customview.GuideDialog;
import com.seldefen.android.ui.finance.DiscoverFragment;
import com.seldefen.android.ui.finance.FinanceFragment;
import com.seldefen.android.ui.finance.HomeFragment;
import com.seldefen.android.ui.finance.PersonalFragment;
import com.seldefen.android.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    RadioGroup radioGroup;
    private RadioButton homeRadio;
    private RadioButton financeRadio;
    private RadioButton discoverRadio;
    private RadioButton mineRadio;
    /**
     * Id of the button treated as selected; onCheckedChanged ignores a repeat of it and falls back
     * to it when the mine tab needs a login.
     */
    private int checkedId;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    private long lastBackPressTime = 0;

    //Fragment相关
    private HomeFragment homeFragment;
    private FinanceFragment financeFragment;
    private DiscoverFragment discoverFragment;
    private PersonalFragment mineFragment;
    /**
     * fragments and radioButtons are parallel lists: index i of one belongs to index i of the
     * other (home, finance, discover, mine), and onCheckedChanged relies on that pairing.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<RadioButton> radioButtons = new ArrayList<>();

    //融资相关
    int selectedTab;
    PullToRefreshListView refreshListView;
    View productEmptyView;
    ProductListAdapter productAdapter;
    List<ProductListBean.BodyBean.PagingDataBean.DataListBean> products = new ArrayList<>();
    DialogueListAdapter titleAdapter;
    List<String> titles = new ArrayList<>();
    private List<Integer> selectionFlags = new ArrayList<>();
    ListView productListView;
    ListView titleListView;
    /**
     * Sent as prdType by loadProducts; onResume maps 0, 30, 7, 8, 9 and 10 to tabs 0 to 5.
     */
    int productType = 0;
    /**
     * Page sent as pageIndex; a pull from the start resets it to 1.
     */
    int pageNumber = 1;
    int guideStep;
    TextView titleView;
    private View fragmentView;
    Toolbar toolbar;
    PopupWindow popupWindow;
    Handler handler = new Handler();
    /**
     * Lets onResume run setupFinanceView only on the first resume, after the fragments were added
     * in onCreate.
     */
    private boolean isFirstResume = true;
    boolean shouldReload = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A non-empty sm extra shows a dialog first, and btn2 closes it through
        // DialogDismissListener; both branches end in initViews, so the main views are built
        // either way.
        String sm = getIntent().getStringExtra("sm");
        if (!TextUtils.isEmpty(sm)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = View.inflate(this, R.layout.dig1, null);
            Button btn2 = (Button) view.findViewById(R.id.btn2);
            AlertDialog dialog = builder.create();
            dialog.setView(view);
            dialog.show();
            btn2.setOnClickListener(new DialogDismissListener(this, dialog));
            initViews();
        } else {
            initViews();
        }
    }

    /**
     * 双击返回退出程序
     */
    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. A press at 1000 ms then one at 2500 ms gives 1500, not
        // over 2000, so the app finishes; a second press at 4000 ms would instead show the toast
        // again and restart the window.
        if (tempTime - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出星云理财", Toast.LENGTH_SHORT).show();
            lastBackPressTime = tempTime;
        } else {
            finish();
            // Ends the whole process after finishing this activity.
            System.exit(0);
        }
    }

    //----------------融资相关----------------
    //跳转自“新手专享"按钮
    public void showNewbieTab() {
        // Shows the finance fragment directly, then checks rb2 so the buttons and guide dialog
        // follow through onCheckedChanged. selectedTab must be set before resetSelectionFlags,
        // which reads it; productType 30 pairs with tab 1, the same pairing onResume uses.
        getSupportFragmentManager().beginTransaction().show(financeFragment).hide(homeFragment)
                .hide(mineFragment).hide(discoverFragment).commit();
        radioGroup.check(R.id.rb2);
        selectedTab = 1;
        resetSelectionFlags();
        productType = 30;
        shouldReload = true;
        // Posted through the handler, so the list refresh starts after this method returns on the
        // main thread.
        refreshListDelayed(refreshListView);
        titleView.setText("新手专享");
    }

    //跳转自"月月喜"按钮
    public void showMonthlyTab() {
        // Same steps as showNewbieTab, with productType 7 paired with tab 2.
        getSupportFragmentManager().beginTransaction().show(financeFragment).hide(homeFragment)
                .hide(mineFragment).hide(discoverFragment).commit();
        radioGroup.check(R.id.rb2);
        selectedTab = 2;
        resetSelectionFlags();
        productType = 7;
        shouldReload = true;
        refreshListDelayed(refreshListView);
        titleView.setText("月月喜");
    }

    //跳转自"季季宝"按钮
    public void showQuarterlyTab() {
        // Same steps as showNewbieTab, with productType 8 paired with tab 3.
        getSupportFragmentManager().beginTransaction().show(financeFragment).hide(homeFragment)
                .hide(mineFragment).hide(discoverFragment).commit();
        radioGroup.check(R.id.rb2);
        selectedTab = 3;
        resetSelectionFlags();
        productType = 8;
        shouldReload = true;
        refreshListDelayed(refreshListView);
        titleView.setText("季季宝");
    }

    //跳转自"双季盈"按钮
    public void showSemiannualTab() {
        // Same steps as showNewbieTab, with productType 9 paired with tab 4.
        getSupportFragmentManager().beginTransaction().show(financeFragment).hide(homeFragment)
                .hide(mineFragment).hide(discoverFragment).commit();
        radioGroup.check(R.id.rb2);
        selectedTab = 4;
        resetSelectionFlags();
        productType = 9;
        shouldReload = true;
        refreshListDelayed(refreshListView);
        titleView.setText("双季盈");
    }

    //跳转自"年年余"按钮
    public void showAnnualTab() {
        // Same steps as showNewbieTab, with productType 10 paired with tab 5.
        getSupportFragmentManager().beginTransaction().show(financeFragment).hide(homeFragment)
                .hide(mineFragment).hide(discoverFragment).commit();
        radioGroup.check(R.id.rb2);
        selectedTab = 5;
        resetSelectionFlags();
        productType = 10;
        shouldReload = true;
        refreshListDelayed(refreshListView);
        titleView.setText("年年余");
    }


    //----------------融资相关----------------

    /**
     * 初始化主页面
     */
    private void initViews() {
        homeFragment = new HomeFragment();
        financeFragment = new FinanceFragment();
        mineFragment = new PersonalFragment();
        discoverFragment = new DiscoverFragment();
        fragments.add(homeFragment);
        fragments.add(financeFragment);
        fragments.add(discoverFragment);
        fragments.add(mineFragment);
        // All four go into fl_main in one transaction with only home visible, so later tab
        // switches just show and hide fragments instead of recreating them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, fragments.get(0))
                .add(R.id.fl_main, fragments.get(1))
                .add(R.id.fl_main,fragments.get(2))
                .add(R.id.fl_main,fragments.get(3))
                .show(fragments.get(0))
                .hide(fragments.get(1))
                .hide(fragments.get(2))
                .hide(fragments.get(3))
                .commit();
        radioGroup = (RadioGroup) findViewById(R.id.rg);
        homeRadio = (RadioButton) findViewById(R.id.rb1);
        financeRadio = (RadioButton) findViewById(R.id.rb2);
        discoverRadio = (RadioButton) findViewById(R.id.rb3);
        mineRadio = (RadioButton) findViewById(R.id.rb4);
        radioButtons.add(homeRadio);
        radioButtons.add(financeRadio);
        radioButtons.add(discoverRadio);
        radioButtons.add(mineRadio);
        // Checked before the listener is set at the end of this block, so this first check does
        // not run onCheckedChanged; checkedId is therefore set to match by hand.
        homeRadio.setChecked(true);
        homeRadio.setTextColor(getResources().getColor(R.color.radioButton_selected));
        checkedId = R.id.rb1;
        radioGroup.setOnCheckedChangeListener(this);
        //融资相关
        titles.add("全部产品");
        titles.add("新手专享");
        titles.add("月月喜");
        titles.add("季季宝");
        titles.add("双季盈");
        titles.add("年年余");
        // One flag per title, 1 marking the selected one; the first starts selected to match
        // selectedTab 0.
        selectionFlags.clear();
        selectionFlags.add(1);
        selectionFlags.add(0);
        selectionFlags.add(0);
        selectionFlags.add(0);
        selectionFlags.add(0);
        selectionFlags.add(0);
    }

    /**
     * 切换主页面布局
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int currentCheckedId) {
        // Rechecking the current button, including the revert below, returns here without touching
        // the fragments.
        if (currentCheckedId == checkedId) return;
        // The mine tab without a stored username opens LoginActivity and rechecks the previous
        // button; that recheck arrives with checkedId and stops at the first line.
        if (currentCheckedId == R.id.rb4 && TextUtils.isEmpty(PrefsUtils.getString("username", ""))) {
            startActivity(new Intent(this, LoginActivity.class));
            mineRadio.setChecked(false);
            ((RadioButton) findViewById(checkedId)).setChecked(true);
            return;
        }
        // The button whose id matches gets its fragment shown and the selected color; every other
        // fragment is hidden and its button reset to the normal color, each in its own
        // transaction.
        for (int i = 0; i < radioButtons.size(); i++) {
            RadioButton radioButton = radioButtons.get(i);
            int id = radioButton.getId();
            if (id == currentCheckedId) {
                Fragment fragment = fragments.get(i);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                // Index 0 holds the home fragment, so the cast holds; it reloads its progress bars
                // and ad text each time it is shown.
                if (i == 0){
                    ((HomeFragment) fragment).loadProgressBars();
                    ((HomeFragment) fragment).loadAdText();
                }
                radioButton.setTextColor(getResources().getColor(R.color.radioButton_selected));
                checkedId = id;
                // Entering the finance or mine tab may show that tab's guide dialog.
                if (currentCheckedId == R.id.rb2){
                    showFinanceGuide();
                }else if (currentCheckedId == R.id.rb4){
                    showPersonalGuide();
                }
            } else {
                getSupportFragmentManager().beginTransaction().hide(fragments.get(i)).commit();
                radioButton.setTextColor(getResources().getColor(R.color.radioButton_normal));
            }
        }
    }
    /**
     * 加载融资指引界面
     */
    private View financeGuideView;
    /**
     * Builds the dialog on every call but shows it only when the financeGuideIsFirst preference is
     * true, default false; a tap on the guide view goes to GuideDismissListener.
     */
    private void showFinanceGuide(){
        Dialog financeGuideDialog = new Dialog(this,R.style.FinanceGuideDialog);
        financeGuideView = View.inflate(this,R.layout.dialog_financeguide,null);
        financeGuideDialog.setContentView(financeGuideView);

        boolean isFirstin = PrefsUtils.getBoolean("financeGuideIsFirst",false);
        if (isFirstin){
            financeGuideDialog.show();
            financeGuideView.setOnClickListener(new GuideDismissListener(this,financeGuideDialog));
        }
    }
    /**
     * 加载"我的"界面指引
     */
    private  View personalGuideView;
    private void showPersonalGuide() {
        // The step views go to GuideStepClickListener, which handles taps on the whole guide view,
        // and the close image dismisses through PersonalGuideDismissListener; none of it is shown
        // unless personalGuideIsFirst is true.
        GuideDialog personalGuideDialog = new GuideDialog(this, this);
        personalGuideView = View.inflate(this, R.layout.dialog_personalguide,null);
        ImageView imageViewclose = (ImageView) personalGuideView.findViewById(R.id.guide_close);
        ImageView imageViewintro1 = (ImageView) personalGuideView.findViewById(R.id.dialog_personaluide_iv1);
        ImageView imageViewintro2 = (ImageView) personalGuideView.findViewById(R.id.dialog_personaluide_iv2);
        ImageView imageViewintro3 = (ImageView) personalGuideView.findViewById(R.id.dialog_personaluide_iv3);
        RelativeLayout relativeLayoutintro1 = (RelativeLayout) personalGuideView.findViewById(R.id.relativelayout1);
        RelativeLayout relativeLayoutintro2 = (RelativeLayout) personalGuideView.findViewById(R.id.relativelayout2);
        RelativeLayout relativeLayoutintro3 = (RelativeLayout) personalGuideView.findViewById(R.id.relativelayout3);
        ImageView touchnext = (ImageView) personalGuideView.findViewById(R.id.next_iv);
        personalGuideDialog.setContentView(personalGuideView);
        boolean isFirstin = PrefsUtils.getBoolean("personalGuideIsFirst",false);
        if (isFirstin){
            personalGuideDialog.show();
            personalGuideView.setOnClickListener(new GuideStepClickListener(this,imageViewclose,imageViewintro1,imageViewintro2,relativeLayoutintro1,relativeLayoutintro2,touchnext,
                    relativeLayoutintro3,imageViewintro3,personalGuideDialog));
            imageViewclose.setOnClickListener(new PersonalGuideDismissListener(this,personalGuideDialog));
        }
    }

    //----------------融资相关----------------

    private void setupFinanceView(Fragment financeFragment) {
        // Reads views from the finance fragment's root view, so it is called from the first
        // onResume rather than onCreate, where the add transaction was only committed and not yet
        // run.
        View rootView = financeFragment.getView();
        fragmentView = rootView;
        titleView = (TextView) rootView.findViewById(R.id.finance_title);
        toolbar =  (Toolbar) rootView.findViewById(R.id.toolBar);
        titleListView = new ListView(this);
        titleListView.setDivider(new ColorDrawable(Color.parseColor("#f2f2f2")));
        titleListView.setDividerHeight(1);
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        productEmptyView = rootView.findViewById(R.id.product_list_emptyview);
        // BOTH allows pulling from the top and from the bottom; loadProducts tells the two apart
        // by the current mode.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new MainRefreshListener(this));
        titleAdapter = new DialogueListAdapter(titles, selectionFlags);
        titleListView.setAdapter(titleAdapter);
        // The refresh is posted to the handler, so it runs after this method returns and finds the
        // product adapter below already attached.
        refreshListDelayed(refreshListView);
        productAdapter = new ProductListAdapter(products);
        productListView = refreshListView.getRefreshableView();
        productListView.setAdapter(productAdapter);
        productListView.setOnItemClickListener(new ProductItemClickListener(this));
        productListView.setVerticalScrollBarEnabled(false);
        titleView.setOnClickListener(new FilterPopupClickListener(this));
    }

    /**
     * 加载产品信息
     */
    final void loadProducts() {
        // For example, productType 7 on a fresh pull gives prdType=7, pageIndex=1, pageSize=10.
        DateCountInfo requestInfo = new DateCountInfo();
        // A pull from the start clears the list and goes back to page 1; any other mode keeps
        // products and pageNumber as they are.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            products.clear();
            pageNumber = 1;
        }
        requestInfo.prdType = productType;
        requestInfo.pageIndex = pageNumber;
        requestInfo.pageSize = 10;
        // The request runs on a new thread with this activity; pageSize is always 10.
        new Thread(new ProductLoadTask(this, requestInfo)).start();
    }

    private void refreshListDelayed(final PullToRefreshListView refreshListView) {
        // A zero delay still defers the refresh to a later pass of the main thread's message loop.
        long delayMillis = 0;
        Runnable runnable = new StartRefreshRunnable(this, refreshListView);
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * 筛选条件框item数据清除
     */
    public void resetSelectionFlags() {
        // Rebuilds the list at its old size with a single 1 at selectedTab: six entries and
        // selectedTab 3 give 0,0,0,1,0,0, and a selectedTab out of range leaves all zeros.
        int size = selectionFlags.size();
        selectionFlags.clear();
        for (int i = 0; i < size; i++) {
            if (i == selectedTab) {
                selectionFlags.add(1);
            } else {
                selectionFlags.add(0);
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so onResume reads its extras; getIntent would otherwise keep
        // returning the first one.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstResume) {
            shouldReload = true;
            setupFinanceView(financeFragment);
            isFirstResume = false;
        }
        Intent intent = getIntent();
        // A non-empty extra under key 4 switches to the mine tab; checking rb4 goes through
        // onCheckedChanged, which may send the user to login instead.
        String mineExtra = intent.getStringExtra("4");
        if (!TextUtils.isEmpty(mineExtra)) {
            getSupportFragmentManager().beginTransaction().show(mineFragment).hide(homeFragment)
                    .hide(financeFragment).hide(discoverFragment).commit();
            radioGroup.check(R.id.rb4);
            // Handled once: a later resume keeps the tab the user is on.
            intent.removeExtra("4");
        }

        // A non-empty extra under key 1 switches to home and also opens LoginActivity unless an
        // extra under key 11 is set.
        String homeExtra = intent.getStringExtra("1");
        String skipLoginExtra = intent.getStringExtra("11");
        if (!TextUtils.isEmpty(homeExtra)) {
            getSupportFragmentManager().beginTransaction().show(homeFragment).hide(mineFragment).
                    hide(financeFragment).hide(discoverFragment).commit();
            radioGroup.check(R.id.rb1);
            if (TextUtils.isEmpty(skipLoginExtra)) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            } 
            // Handled once: coming back from the login screen does not open it again.
            intent.removeExtra("1");
        }

        // Only the two exact values switch tabs; any other value, including the empty string
        // written at the end, changes nothing.
        String whichFragment = intent.getStringExtra("whichFragment");
        if (TextUtils.equals(whichFragment, "homeFragment")) {
            radioGroup.check(R.id.rb1);
        } else if (TextUtils.equals(whichFragment, "FinanceFragment")) {
            radioGroup.check(R.id.rb2);
        }

        //融资相关
        //是否查询 初始化状态
        boolean isQueryRecord = PrefsUtils.getBoolean("isQueryRecord", false);
        // Applies only when isQueryRecord is set and the finance tab is checked; the flag is
        // cleared afterwards in either case.
        if (isQueryRecord) {
            if (financeRadio.isChecked()) {
                // Read as an int, keeping the current productType when absent; once the end of
                // this method stores whichProduct as a String, later reads fall back to the
                // current value too.
                productType = intent.getIntExtra("whichProduct", productType);
                selectedTab = 0;
                // Types outside the six cases leave selectedTab at 0; productType 9, for example,
                // gives selectedTab 4 and the title at index 4.
                switch (productType) {
                    case 0:
                        selectedTab = 0;
                        break;
                    case 30:
                        selectedTab = 1;
                        break;
                    case 7:
                        selectedTab = 2;
                        break;
                    case 8:
                        selectedTab = 3;
                        break;
                    case 9:
                        selectedTab = 4;
                        break;
                    case 10:
                        selectedTab = 5;
                        break;
                }
                // Same rebuild as resetSelectionFlags, after which the title adapter is told to
                // redraw.
                int size = selectionFlags.size();
                selectionFlags.clear();
                for (int i = 0; i < size; i++) {
                    if (i == selectedTab) {
                        selectionFlags.add(1);
                    } else {
                        selectionFlags.add(0);
                    }
                }
                titleAdapter.notifyDataSetChanged();
                titleView.setText(titles.get(selectedTab));
                // Scrolls to the top and starts again from page 1 with an empty list before
                // posting the refresh.
                productListView.setSelection(0);
                pageNumber = 1;
                products.clear();
                refreshListDelayed(refreshListView);
            }
            PrefsUtils.putBoolean("isQueryRecord", false);
        }
        //融资相关

        //清除数据，一旦被重新时间需要对其进行判定重新赋值
        intent.putExtra("whichFragment", "");
        intent.putExtra("whichProduct", "");
    }
}
