/*
 * Builds the home screen. onCreateView inflates the layout, attaches a listener to each entry and
 * may show the first-run guide. Every onResume reloads the banner, the product progress bars, the
 * summary figures and the ad text, each on a new thread. Those tasks get this fragment or the
 * views they fill, so rootView and mainActivity must be set in onCreateView before onResume runs.
 * The "mainGuideIsFirst" preference controls both the guide dialog and an initial scroll, and
 * ProductProgressTask's helpers write and clear the product codes held here.
 */
package com.seldefen.android.ui.finance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.seldefen.android.R;
import com.seldefen.android.model.bean.AdBean;
import com.seldefen.android.api.request.EmptyInfo;
import com.seldefen.android.api.request.KeyValuePair;
import com.seldefen.android.api.request.SidInfo;
import com.seldefen.android.api.request.SignedKeyInfo;
import com.seldefen.android.api.request.VersionInfo;
import com.seldefen.android.ui.activity.MainActivity;
import com.seldefen.android.ui.customview.GuideDialog;
import com.seldefen.android.ui.customview.NotifyingScrollView;
import com.seldefen.android.util.DensityUtil;
import com.seldefen.android.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    Banner banner;
    View rootView;
    /**
     * ProductProgressTask reads its apiClient and posts through its runOnUiThread, so this must be
     * set before onResume starts that task.
     */
    MainActivity mainActivity;
    private View GuideView;
    /**
     * Created once with the fragment and reattached to sv on every resume.
     */
    private NotifyingScrollView.OnScrollChangedListener mOnScrollChangedListener = new BannerScrollListener(this);
    RelativeLayout tvz;

    ArrayList<String> bannerTitles;
    ArrayList<String> bannerUris;
    ArrayList<String> bannerImages;
    int guideStep;

    /**
     * productCode1 to productCode4 hold the prdCode of prdType 7 to 10 as set by ProductBindTask,
     * and are set to null when the product request is unsuccessful or gets no result.
     */
    String productCode1;
    String productCode2;
    String productCode3;
    String productCode4;
    String newbieProductCode;

    private RelativeLayout unusedLayout;

    ArrayList<String> bannerLinks;
    List<AdBean.BodyBean.PagingDataBean.DataListBean> adList;
    NotifyingScrollView sv;


    /**
     * 创建View
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept as a field because every setup and load method below looks its views up from it.
        rootView = inflater.inflate(R.layout.homepager, null);
        sv = (NotifyingScrollView) rootView.findViewById(R.id.sv);
        // The cast means only a MainActivity can host this fragment; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();


        // Each call finds one view in rootView and gives it a listener holding this fragment, so
        // they must follow inflation. ll_new gets MainTabAClickListener, ll_yyx gets B, ll_jjb
        // gets C and ll_nny gets E, while ll_sjy gets MainMenuClickListener.
        setupNewClick();
        setupYyxClick();
        setupJjbClick();
        setupLlSjyClick();
        setupNnyClick();
        setupProductClicks();
        setupSafeClick();
        setupRl2Click();
        setupRl20000Click();
        setupRl200Click();
        setupRl20Click();

        showMainGuide();


        return rootView;
    }

    private void setupRl20Click() {
        RelativeLayout rl20 = (RelativeLayout) rootView.findViewById(R.id.rl20);
        // rl20 goes through RecommendClickListener, which opens the login screen first when no
        // username is saved.
        rl20.setOnClickListener(new RecommendClickListener(this));
    }

    private void setupRl200Click() {
        RelativeLayout rl200 = (RelativeLayout) rootView.findViewById(R.id.rl200);
        rl200.setOnClickListener(new com.seldefen.android.ui.finance.NewsListClickListener(this));
    }

    private void setupRl20000Click() {
        RelativeLayout rl20000 = (RelativeLayout) rootView.findViewById(R.id.rl20000);
        rl20000.setOnClickListener(new OpenSafeClickListener(this));
    }

    private void setupRl2Click() {
        RelativeLayout rl2 = (RelativeLayout) rootView.findViewById(R.id.rl2);
        rl2.setOnClickListener(new OpenAboutClickListener(this));
    }



    @Override
    public void onResume() {
        super.onResume();


        // The scroll distance is 90 dp turned into pixels, worked out again on each resume.
        int height = DensityUtil.dip2px(getActivity(), 90);

        // This is the same preference and false default that showMainGuide reads, so a missing key
        // means no scroll.
        boolean mainGuideIsFirst = PrefsUtils.getBoolean("mainGuideIsFirst", false);
        if (mainGuideIsFirst) {
            // post puts the scroll on a later turn of the UI thread's queue instead of running it
            // inside onResume.
            sv.post(new ScrollByRunnable(this,height));
        }

        //轮播图
        loadBanner();

        //产品进度条
        loadProgressBars();

        //ScrollView滑动的监听
        sv.setOnScrollChangedListener(mOnScrollChangedListener);
        //让概览部分不可见
        tvz = (RelativeLayout) rootView.findViewById(R.id.tvz);
        // Alpha 0 makes the block fully transparent, but it still takes its space and still
        // receives touches.
        tvz.setAlpha(0);
        //获取控件显示数据
        final TextView tvLjtzje = (TextView) rootView.findViewById(R.id.tv_ljtzje);
        final TextView tvYpwyysj = (TextView) rootView.findViewById(R.id.tv_ypwyysj);
        final TextView tvLjzcrs = (TextView) rootView.findViewById(R.id.tv_ljzcrs);
        final TextView tvLjzqsy = (TextView) rootView.findViewById(R.id.tv_ljzqsy);

        final EmptyInfo emptyInfo = new EmptyInfo();
        // The argument order is tv_ljtzje, tv_ljzqsy, tv_ypwyysj, tv_ljzcrs, which differs from
        // the lookup order above, so keep it matched to LoadSummaryRunnable's constructor.
        new Thread(new LoadSummaryRunnable(this,emptyInfo,tvLjtzje,tvLjzqsy,tvYpwyysj,tvLjzcrs)).start();

        loadAdText();

    }

    /**
     * Requests newsType "1", page "1" and size "10" on a new thread, and binds the click at once,
     * before any text has arrived.
     */
    public void loadAdText() {
        final TextView tvAd = (TextView) rootView.findViewById(R.id.tv_ad2);
        final SignedKeyInfo adRequest = new SignedKeyInfo();
        adRequest.newsType = "1";
        // 1 + "" is string concatenation and yields "1".
        adRequest.pageIndex = 1 + "";
        adRequest.pageSize = "10";
        new Thread(new LoadAdRunnable(this,adRequest,tvAd)).start();
        tvAd.setOnClickListener(new AdClickListener(this,tvAd));
    }

    /**
     * Both tasks start on new threads each time onResume calls this, and they receive the views
     * directly rather than looking them up later.
     */
    public void loadProgressBars() {
        final ProgressBar pb1 = (ProgressBar) rootView.findViewById(R.id.pb1);
        final ProgressBar pb2 = (ProgressBar) rootView.findViewById(R.id.pb2);
        final ProgressBar pb3 = (ProgressBar) rootView.findViewById(R.id.pb3);
        final ProgressBar pb4 = (ProgressBar) rootView.findViewById(R.id.pb4);
        final ProgressBar pb5 = (ProgressBar) rootView.findViewById(R.id.pb5);

        final TextView tvpb1 = (TextView) rootView.findViewById(R.id.tv_pb1);
        final TextView tvpb2 = (TextView) rootView.findViewById(R.id.tv_pb2);
        final TextView tvpb3 = (TextView) rootView.findViewById(R.id.tv_pb3);
        final TextView tvpb4 = (TextView) rootView.findViewById(R.id.tv_pb4);
        final TextView tvpb5 = (TextView) rootView.findViewById(R.id.tv_pb5);

        final LinearLayout llA = (LinearLayout) rootView.findViewById(R.id.ll_a);
        final LinearLayout llB = (LinearLayout) rootView.findViewById(R.id.ll_b);
        final LinearLayout llC = (LinearLayout) rootView.findViewById(R.id.ll_c);
        final LinearLayout llD = (LinearLayout) rootView.findViewById(R.id.ll_d);
        final LinearLayout llE = (LinearLayout) rootView.findViewById(R.id.ll_e);

        // SidInfo carries a dash-joined list in prdTypes, while VersionInfo carries a single
        // prdType.
        final SidInfo progressRequest = new SidInfo();
        final VersionInfo requestVersion = new VersionInfo();
        // These prdTypes are the same four product types, 7 to 10, that ProductBindTask matches.
        // Change both together.
        progressRequest.prdTypes = "7-8-9-10";
        // "30" goes only with the request for the single product shown in pb1, tv_pb1 and ll_a.
        requestVersion.prdType = "30";
        new Thread(new LoadProductRunnable(this,requestVersion,llA,pb1,tvpb1)).start();
        // Position maps to type: pb2, tv_pb2 and ll_b become bar, text and layout 1, which
        // ProductBindTask fills for prdType 7, and so on up to pb5, tv_pb5 and ll_e for prdType
        // 10.
        new Thread(new ProductProgressTask(this,progressRequest,pb2,tvpb2,pb3,tvpb3,pb4,tvpb4,pb5,tvpb5,llB,llC,llD,llE)).start();
    }


    /**
     * 加载主页引导
     */
    private void showMainGuide() {
        // A new dialog is built on every view creation, even when it is never shown.
        final GuideDialog dialog = new GuideDialog(getContext(), getActivity());

        // GuideView is kept in a field, and the lookups below read from this layout, not from
        // rootView.
        GuideView = View.inflate(getContext(), R.layout.dialog_mainguide, null);

        final View relativeLayout1 = GuideView.findViewById(R.id.relativelayout1);
        final View relativeLayout2 = GuideView.findViewById(R.id.relativelayout2);
        final View relativeLayout3 = GuideView.findViewById(R.id.relativelayout3);
        final View relativeLayout4 = GuideView.findViewById(R.id.relativelayout4);
        final View relativeLayout5 = GuideView.findViewById(R.id.relativelayout5);
        final View relativeLayout6 = GuideView.findViewById(R.id.relativelayout6);
        final View mainGuideIv1 = GuideView.findViewById(R.id.main_guide_iv1);
        final View mainGuideIv2 = GuideView.findViewById(R.id.main_guide_iv2);
        final View mainGuideIv3 = GuideView.findViewById(R.id.main_guide_iv3);
        final View mainGuideIv4 = GuideView.findViewById(R.id.main_guide_iv4);
        final View mainGuideIv5 = GuideView.findViewById(R.id.main_guide_iv5);
        final ImageView mainGuideIv6 = (ImageView) GuideView.findViewById(R.id.main_guide_iv6);

        ImageView close = (ImageView) GuideView.findViewById(R.id.close);
        View iv_sy = GuideView.findViewById(R.id.iv_sy);
        View iv_lc = GuideView.findViewById(R.id.iv_lc);
        View iv_fx = GuideView.findViewById(R.id.iv_fx);
        View iv_wd = GuideView.findViewById(R.id.iv_wd);


        // Content is set before the check, so the dialog is fully built even when the preference
        // keeps it hidden.
        dialog.setContentView(GuideView);

        // Defaults to false, so without the key the dialog does not show and none of its listeners
        // are attached.
        boolean mainGuideIsFirst = PrefsUtils.getBoolean("mainGuideIsFirst", false);
        if (mainGuideIsFirst) {
            //首次显示为true
            dialog.show();
            // The whole guide layout takes the tap. The step views are passed in an order that
            // differs from the lookups above, so match any edit to GuideStepClickListener's
            // constructor.
            GuideView.setOnClickListener(new GuideStepClickListener(this,relativeLayout1,relativeLayout2,mainGuideIv2,mainGuideIv3,mainGuideIv4,mainGuideIv5,mainGuideIv1,mainGuideIv6,relativeLayout3,iv_sy,relativeLayout4,iv_lc,relativeLayout5,iv_fx,relativeLayout6,iv_wd,dialog));
            close.setOnClickListener(new GuideDismissClickListener(this,dialog));

        }
    }


    /**
     * 首页绑定 ll_sjy 点击事件
     */
    private void setupLlSjyClick() {
        RelativeLayout llRl = (RelativeLayout) rootView.findViewById(R.id.ll_sjy);
        llRl.setOnClickListener(new MainMenuClickListener(this));
    }


    /**
     * 绑定 ivsafe 点击事件
     */
    private void setupSafeClick() {
        ImageView ivSafe = (ImageView) rootView.findViewById(R.id.ivsafe);
        ivSafe.setOnClickListener(new SafeCenterClickListener(this));

    }


    /**
     * 绑定五个产品入口的点击事件
     */
    private void setupProductClicks() {
        // rlone to rlfour pair with the One to Four listeners, and the fifth entry is rlthree_sjy.
        RelativeLayout rlOne = (RelativeLayout) rootView.findViewById(R.id.rlone);
        RelativeLayout rlTwo = (RelativeLayout) rootView.findViewById(R.id.rltwo);
        RelativeLayout rlThree = (RelativeLayout) rootView.findViewById(R.id.rlthree);
        RelativeLayout rlFour = (RelativeLayout) rootView.findViewById(R.id.rlfour);
        RelativeLayout rlFive = (RelativeLayout) rootView.findViewById(R.id.rlthree_sjy);
        rlOne.setOnClickListener(new ProductOneClickListener(this));
        rlTwo.setOnClickListener(new ProductTwoClickListener(this));
        rlThree.setOnClickListener(new ProductThreeClickListener(this));
        rlFour.setOnClickListener(new ProductFourClickListener(this));
        rlFive.setOnClickListener(new ProductFiveClickListener(this));

    }


    /**
     * 首页绑定 ll_nny 点击事件
     */
    private void setupNnyClick() {
        RelativeLayout llRl = (RelativeLayout) rootView.findViewById(R.id.ll_nny);
        llRl.setOnClickListener(new MainTabEClickListener(this));
    }


    /**
     * 首页绑定 ll_jjb 点击事件
     */
    private void setupJjbClick() {
        RelativeLayout llRl = (RelativeLayout) rootView.findViewById(R.id.ll_jjb);
        llRl.setOnClickListener(new MainTabCClickListener(this));

    }


    /**
     * 首页绑定 ll_yyx 点击事件
     */
    private void setupYyxClick() {
        RelativeLayout llRl = (RelativeLayout) rootView.findViewById(R.id.ll_yyx);
        llRl.setOnClickListener(new MainTabBClickListener(this));
    }


    /**
     * 首页绑定 ll_new 点击事件
     */
    private void setupNewClick() {
        RelativeLayout llRl = (RelativeLayout) rootView.findViewById(R.id.ll_new);
        llRl.setOnClickListener(new MainTabAClickListener(this));
    }


    /**
     * The banner field is looked up again on every resume. The request always uses pageIndex
     * "1" and pageSize "10".
     */
    private void loadBanner() {
        banner = (Banner) rootView.findViewById(R.id.banner);
        final KeyValuePair requestParams = new KeyValuePair();
        requestParams.pageIndex = "1";
        requestParams.pageSize = "10";
        // A new thread on each resume, holding this fragment and the page 1, size 10 request.
        new Thread(new BannerLoadTask(this,requestParams)).start();
    }


    //轮播图方法
    public class BannerImageLoader extends ImageLoader {
        /**
         * The view is cast to ImageView, so any other view type throws ClassCastException.
         */
        @Override
        public void displayImage(Context context, Object path, View view) {
            loadImage(context, path, (ImageView) view);
        }

        public void loadImage(Context context, Object path, ImageView view) {
            // Glide.with(context) ties the load to that context's lifecycle, and into(view)
            // replaces any earlier load on the same view.
            Glide.with(context).load(path).into(view);
        }
    }


}
