/*
 * Checks what MainActivity's home tab shows and where its taps lead, under Robolectric, against
 * figures fetched directly through ProductServiceImpl. Each test except the last calls startHome,
 * which builds the activity into the field main, moves the main looper on and polls until every
 * home load has landed. The view, text, products and product helpers all read from that field, so
 * they only work once it is set. Taps are checked through the intents Robolectric records, popped
 * one at a time by nextStarted, and some targets are then started with those intents. The last
 * test points MyApplication.resourcePath under the API root to reach the failure branches.
 */
package com.seldefen.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.TestSupport;
import com.seldefen.android.api.ProductServiceImpl;
import com.seldefen.android.api.request.AvatarInfo;
import com.seldefen.android.api.request.EmptyInfo;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.model.bean.PlatformInvestBean;
import com.seldefen.android.model.bean.ProductDetailBean;
import com.seldefen.android.model.bean.ProductListBean;
import com.seldefen.android.ui.activity.AdDetailsActivity;
import com.seldefen.android.ui.activity.BannerDetailsActivity;
import com.seldefen.android.ui.activity.MainActivity;
import com.seldefen.android.ui.activity.ProductDetailActivity;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J12–J16: the home tab as MainActivity shows it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Set by startHome or directly by the failure test; any helper below called before that throws
     * a NullPointerException.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        // String.valueOf turns the CharSequence into a String so equals and endsWith compare plain
        // text; the cast throws ClassCastException for an id that is not a TextView.
        return String.valueOf(((TextView) view(id)).getText());
    }

    /** Starts the app's main screen (home tab) and waits for the home loads and the first product page. */
    private void startHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's main looper is paused, so delayed posts only run once its clock is moved
        // on; 400 ms is the head start before polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // All four signs must hold together within 10 s: the registrant count ends in its unit 人,
        // the ticker has left its "暂无公告" placeholder, the ll_e block is visible and the finance
        // list has rows.
        assertTrue(TestSupport.idleUntil(() -> text(R.id.tv_ljzcrs).endsWith("人") && !"暂无公告".equals(text(R.id.tv_ad2))
                && view(R.id.ll_e).getVisibility() == View.VISIBLE && products().getCount() > 0, 10000));
    }

    /** The finance tab's product list, through the list's own adapter. */
    private ListAdapter products() {
        ListAdapter adapter = ((PullToRefreshListView) view(R.id.pull_refresh_list)).getRefreshableView().getAdapter();
        // Before the list has an adapter, an empty ArrayAdapter gives a count of 0, so polling
        // goes on instead of throwing. Once set, the cast relies on the ListView wrapping its
        // adapter in a HeaderViewListAdapter; unwrapping it makes position 0 the first product,
        // with no header offset.
        return adapter == null ? new ArrayAdapter<>(main, 0) : ((HeaderViewListAdapter) adapter).getWrappedAdapter();
    }

    private ProductListBean.BodyBean.PagingDataBean.DataListBean product(int i) {
        return (ProductListBean.BodyBean.PagingDataBean.DataListBean) products().getItem(i);
    }

    private Intent nextStarted() {
        // Removes the intent it returns; the next call gives the following one, or null when none
        // was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void statisticsShowTheServerFiguresWithUnits() {
        startHome();
        // The figures are fetched again through the service, so the expected values come from the
        // server rather than from constants.
        PlatformInvestBean.BodyBean.SumInfoBean sum = new ProductServiceImpl().fetchPlatformInvest(new EmptyInfo())
                .platformInvest.getBody().getSumInfo();
        // Two decimals with grouping: an amount "1234567.5" parses to 1234567.5 and formats as
        // "1,234,567.50", to which the screen adds 元.
        DecimalFormat money = new DecimalFormat("#,##0.00");
        DecimalFormat count = new DecimalFormat("#,##0");
        assertEquals(money.format(Double.parseDouble(sum.getInvestmentAmount())) + "元", text(R.id.tv_ljtzje));
        assertEquals(money.format(Double.parseDouble(sum.getIncome())) + "元", text(R.id.tv_ljzqsy));
        assertEquals(count.format(sum.getOperateDay()) + "天", text(R.id.tv_ypwyysj));
        assertEquals(count.format(sum.getInvestmentCount()) + "人", text(R.id.tv_ljzcrs));
    }

    @Test
    public void bannerTapOpensItsPageWithItsTitle() {
        startHome();
        // The banner's first child is taken to be its ViewPager; jumping to item 1 without
        // animation and then idling lets the pager lay out the pages around it.
        ViewGroup pager = (ViewGroup) ((ViewGroup) view(R.id.banner)).getChildAt(0);
        ((android.support.v4.view.ViewPager) pager).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> opened = new HashMap<>();
        // Only pages the pager holds as children are clicked; the map is keyed by title, so a page
        // attached twice is kept once.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent intent = nextStarted();
            assertEquals(BannerDetailsActivity.class.getName(), intent.getComponent().getClassName());
            opened.put(intent.getStringExtra("titleD"), intent.getStringExtra("bd"));
        }
        String web = MyApplication.baseUrl;
        // Each URL is baseUrl plus the page path and the query "?&sh=false", passed on unchanged.
        assertEquals(web + "/views/activity/invite.html?&sh=false", opened.get("邀请好友"));
        assertEquals(web + "/views/activity/newcomer.html?&sh=false", opened.get("新手专享"));
        assertEquals(web + "/views/common/security.html?&sh=false", opened.get("安全保障"));

        Intent tapped = new Intent().putExtra("titleD", "安全保障").putExtra("bd", opened.get("安全保障"));
        BannerDetailsActivity page = Robolectric.buildActivity(BannerDetailsActivity.class, tapped).setup().get();
        assertEquals("安全保障", ((TextView) page.findViewById(R.id.tv_tit)).getText().toString());
        assertEquals(opened.get("安全保障"), shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void tickerShowsNewestNoticeCutAndOpensIt() {
        startHome();
        // The newest notice's title is longer than 16 characters.
        String title = "平台系统升级公告：本周六凌晨暂停服务两小时";
        // The ticker keeps the first 16 characters and appends "...".
        assertEquals(title.substring(0, 16) + "...", text(R.id.tv_ad2));
        view(R.id.tv_ad2).performClick();
        Intent intent = nextStarted();
        assertEquals(AdDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("newsId"));
        AdDetailsActivity detail = Robolectric.buildActivity(AdDetailsActivity.class, intent).setup().get();
        // The detail screen loads the notice by id after setup, so the full title is polled for up
        // to 5 s.
        assertTrue(TestSupport.idleUntil(() -> title.equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()), 5000));
    }

    @Test
    public void newestProductRowsShowProgressAndOpenTheirProduct() {
        startHome();
        // Each entry holds the row to tap, its progress bar, its percent label and the product
        // type the row must lead to.
        int[][] rows = {  // row, bar, percent text, product type
                {R.id.rlone, R.id.pb1, R.id.tv_pb1, 30}, {R.id.rltwo, R.id.pb2, R.id.tv_pb2, 7},
                {R.id.rlthree, R.id.pb3, R.id.tv_pb3, 8}, {R.id.rlthree_sjy, R.id.pb4, R.id.tv_pb4, 9},
                {R.id.rlfour, R.id.pb5, R.id.tv_pb5, 10}};
        for (int[] row : rows) {
            view(row[0]).performClick();
            Intent intent = nextStarted();
            assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
            AvatarInfo request = new AvatarInfo();
            // The product code in the started intent is looked up again, so the bar and label are
            // compared with that product's own figures.
            request.prdCode = intent.getStringExtra("prdCode");
            ProductDetailBean.BodyBean.ProductBean product = new ProductServiceImpl().fetchProductInfo(request)
                    .productDetail.getBody().getProduct();
            assertEquals(row[3], product.getPrdType());
            assertEquals("11", product.getStatus());
            // The bar's progress is the integer collection percent itself and the label adds "%",
            // e.g. 45 gives progress 45 and "45%".
            assertEquals(product.getColPercent(), ((ProgressBar) view(row[1])).getProgress());
            assertEquals(product.getColPercent() + "%", text(row[2]));
        }
    }

    @Test
    public void seriesTilesSwitchToTheFilteredFinanceTab() {
        startHome();
        // Each tile holds the view to tap, the finance title it must show and the product type
        // every listed product must have.
        Object[][] tiles = {{R.id.ll_new, "新手专享", 30}, {R.id.ll_yyx, "月月喜", 7}, {R.id.ll_jjb, "季季宝", 8},
                {R.id.ll_sjy, "双季盈", 9}, {R.id.ll_nny, "年年余", 10}};
        for (Object[] tile : tiles) {
            view((Integer) tile[0]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertTrue(TestSupport.idleUntil(() -> {
                // Any product of another type fails the check and an empty list never passes, so
                // the wait ends only once the filtered page has replaced the previous one.
                for (int i = 0; i < products().getCount(); i++) {
                    if (product(i).getPrdType() != (Integer) tile[2]) {
                        return false;
                    }
                }
                return products().getCount() > 0;
            }, 5000));
            assertTrue(((RadioButton) view(R.id.rb2)).isChecked());
            assertEquals(tile[1], text(R.id.finance_title));
            // Back to the home tab so the next tile is on screen.
            view(R.id.rb1).performClick();
        }
    }

    @Test
    public void unreachableServerHidesRowsAndShowsNoNotice() {
        // Set before the activity is built, since the home loads start during setup().
        MyApplication.resourcePath = TestSupport.server().apiRoot() + "/gone";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On failure the ll_e and ll_a rows go INVISIBLE, not GONE, and the ticker falls back to
        // "暂无公告".
        assertTrue(TestSupport.idleUntil(() -> view(R.id.ll_e).getVisibility() == View.INVISIBLE
                && view(R.id.ll_a).getVisibility() == View.INVISIBLE && "暂无公告".equals(text(R.id.tv_ad2)), 5000));
        assertEquals("--", text(R.id.tv_ljtzje));
        view(R.id.tv_ad2).performClick();
        view(R.id.rlone).performClick();
        view(R.id.rlfour).performClick();
        // None of the three taps may start a screen when nothing loaded; the latest toast must
        // read "网络错误".
        assertNull(nextStarted());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }
}
