/*
 * Builds customers through direct API calls and runs the personal center's screens against them
 * under Robolectric. customer registers a mobile, verifies it, makes a first recharge that binds a
 * card and logs in; buy and latestTrdNum add and read investments; investor builds one customer
 * with a full history once, keeps it in a static field and stores its login again on each call,
 * because other tests log others in. Screen helpers read list rows through the ListView's adapter
 * past its header, wait up to 10 s with TestSupport.idleUntil and pop recorded intents. Several
 * tests close or hold the socket from TestSupport.holdApi to check failure toasts, and that a
 * failed page is fetched again on the next pull.
 */
package com.seldefen.android.ui;

import static com.seldefen.android.TestSupport.text;
import static com.seldefen.android.TestSupport.api;
import static com.seldefen.android.TestSupport.logIn;
import static com.seldefen.android.TestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.TestSupport;
import com.seldefen.android.ui.activity.AboutUsActivity;
import com.seldefen.android.ui.activity.AccountOverViewActivity;
import com.seldefen.android.ui.activity.AdDetailsActivity;
import com.seldefen.android.ui.activity.AdListActivity;
import com.seldefen.android.ui.activity.CalculatorActivity;
import com.seldefen.android.ui.activity.ContactServiceActivity;
import com.seldefen.android.ui.activity.HelpCenterActivity;
import com.seldefen.android.ui.activity.MainActivity;
import com.seldefen.android.ui.activity.MyAssetsActivity;
import com.seldefen.android.ui.activity.MyAssetsDetailActivity;
import com.seldefen.android.ui.activity.ProductAgreementActivity;
import com.seldefen.android.ui.activity.ProductDetailActivity;
import com.seldefen.android.ui.activity.RecommendActivity;
import com.seldefen.android.ui.activity.SafeActivity;
import com.seldefen.android.ui.activity.TradeDetailsActivity;
import com.seldefen.android.ui.activity.TradingRecordActivity;
import com.seldefen.android.ui.activity.UseIntroductionActivity;
import com.seldefen.android.ui.activity.YhqActivity;
import com.seldefen.android.ui.finance.ExpiredCouponFragment;
import com.seldefen.android.ui.finance.UnusedCouponFragment;
import com.seldefen.android.ui.finance.UsedCouponFragment;
import com.seldefen.android.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * J30-J37, J39: the personal center and the screens its menu opens, run as a user would against
 * the stand-in backend, for a customer registered, verified, recharged and invested through it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    private static final Random RANDOM = new Random();

    @Before
    public void setUp() {
        TestSupport.server();
    }

    // ------------------------------------------------------------------ customer set-up

    /** Answers a third-party form yes and checks it succeeded. */
    private static void answer(JsonObject body, String form, String... fields) throws IOException {
        // submitForm returns the URL the form ends on; anything not ending in "Success" fails the
        // set-up at once.
        assertTrue(TestSupport.submitForm(body.get(form).getAsString(), "yes", fields).endsWith("Success"));
    }

    /**
     * Registers a new mobile, passes real-name and a first recharge (binding a card), and stores
     * what a login leaves (username, cusCode). Returns {mobile, cusCode}.
     */
    private static String[] customer(String recharge) throws IOException {
        String[] customer = register();
        String cusCode = customer[1];
        // abs(nextLong) mod 10^17, padded to 17 digits, plus X gives an 18-character number, e.g.
        // 42 → "00000000000000042X", random per customer.
        String idNum = String.format("%017d", Math.abs(RANDOM.nextLong()) % 100000000000000000L) + "X";
        answer(api("/customer/realNameAuth", "cusCode", cusCode, "realName", "张三", "idNum", idNum), "form");
        // The bankCode and cardNo fields bind the card with the first recharge.
        answer(api("/trade/recharge", "cusCode", cusCode, "trdAmount", recharge), "form",
                "bankCode", "ICBC", "cardNo", "6222020200112233445");
        logIn(customer);
        return customer;
    }

    /** Buys through the payment form, with the unused coupon of that minimum amount ("" for none). */
    private static void buy(String cusCode, String prdCode, String amount, String couponMin) throws IOException {
        String cpnNum = "";
        // Reads the first page of up to 10 unused coupons (status "0").
        for (JsonElement e : api("/customer/myCoupon", "cusCode", cusCode, "status", "0", "pageIndex", "1",
                "pageSize", "10").getAsJsonObject("couponInfo").getAsJsonArray("dataList")) {
            // A coupon is picked when its cpnProps equals couponMin; with several matches the last
            // wins, and with "" or no match cpnNum stays "" and no coupon is sent.
            if (e.getAsJsonObject().get("cpnProps").getAsString().equals(couponMin)) {
                cpnNum = e.getAsJsonObject().get("cpnNum").getAsString();
            }
        }
        // The purchase answers the "payForm" field, not "form" as the other calls do.
        answer(api("/investment/prdPurchase", "cusCode", cusCode, "prdCode", prdCode, "relAmount", amount, "cpnNum", cpnNum),
                "payForm");
    }

    /** The trade number of the customer's latest investment. */
    private static String latestTrdNum(String cusCode) throws IOException {
        // Reads a one-item page with status "11" and returns its trdNum; an empty list throws
        // IndexOutOfBoundsException.
        return api("/investment/newMyInvestments", "cusCode", cusCode, "status", "11", "pageIndex", "1", "pageSize", "1")
                .getAsJsonObject("investmentList").getAsJsonArray("dataList").get(0).getAsJsonObject().get("trdNum").getAsString();
    }

    // ------------------------------------------------------------------ screen helpers

    /** Row i (from 0, after the list's header) as the list's adapter draws it. */
    private static View row(PullToRefreshListView list, int i) {
        ListView lv = list.getRefreshableView();
        // The ListView's adapter still counts header views, so their number is added to i; a null
        // convertView makes the adapter build a fresh row.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    private static int rows(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        // No adapter means 0 rows; otherwise headers and footers come off the count, e.g. 12 items
        // with one header and one footer give 10.
        return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static void tap(PullToRefreshListView list, int i) {
        list.getRefreshableView().performItemClick(null, i + list.getRefreshableView().getHeaderViewsCount(), 0);
    }

    private static void await(BooleanSupplier condition) {
        assertTrue(TestSupport.idleUntil(condition, 10000));
    }

    /** Waits for background work until the latest toast reads text. */
    private static void awaitToast(String text) {
        // The wait's result is not asserted, so on timeout assertEquals reports the toast actually
        // shown.
        TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The screen the activity started last; checks its class. */
    private static Intent opened(Activity a, Class<?> screen) {
        // Pops the intent, so a second call sees the next one; throws a NullPointerException when
        // nothing was started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The shared customer with history: 20000 recharged; ten P07001 purchases of 100, then one
     * P08001 purchase of 1000 with the 0.5% coupon; 100 withdrawn. Balance 17900, 2000 in
     * progress, 28.40 expected income, one coupon of each status.
     */
    private static String[] investor;

    private static String[] investor() throws IOException {
        // Built only while the field is null; later calls reuse the same customer and its history.
        if (investor == null) {
            // Balance trace: 20000 − 10 × 100 − 1000 − 100 = 17900.
            String[] c = customer("20000");
            for (int i = 0; i < 10; i++) {
                buy(c[1], "P07001", "100", "");
            }
            // couponMin "100" picks the coupon whose cpnProps is "100".
            buy(c[1], "P08001", "1000", "100");
            answer(api("/trade/withdraw", "cusCode", c[1], "trdAmount", "100"), "form");
            investor = c;
        }
        // Stored again on every call, since customer() in other tests logs a different customer
        // in.
        PrefsUtils.putString("username", investor[0]);
        PrefsUtils.putString("cusCode", investor[1]);
        return investor;
    }

    @Test
    public void j30PersonalCenterShowsSumsAndMenuOpensScreens() throws IOException {
        String[] c = investor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb4)).performClick();
        await(() -> text(main, R.id.personalCenter_remains).equals("17,900.00元"));
        // The mobile shows its first three digits, "****", then the digits from index 7, e.g.
        // 13812345678 → 138****5678; 19,928.40 is 17900 balance + 2000 in progress + 28.40
        // expected income.
        assertEquals(c[0].substring(0, 3) + "****" + c[0].substring(7) + " 19,928.40 0.00元",
                text(main, R.id.tv_phone_num, R.id.personalCenter_sum, R.id.personalCenter_profit));
        main.findViewById(R.id.personalCenter_ljsy).performClick();
        assertEquals("只有当您购买的产品回款后才会计入累计收益", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.personalCenter_overview).performClick();
        opened(main, AccountOverViewActivity.class);

        GridView grid = main.findViewById(R.id.gv);
        // Index i is grid position i; position 4 is skipped, and position 11, past the array, must
        // start nothing.
        Class<?>[] screens = {MyAssetsActivity.class, TradingRecordActivity.class, SafeActivity.class,
                RecommendActivity.class, null, YhqActivity.class, CalculatorActivity.class, AdListActivity.class,
                ContactServiceActivity.class, HelpCenterActivity.class, AboutUsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) { // 4, the bank card, first asks the server (J29)
                grid.performItemClick(null, i, 0);
                opened(main, screens[i]);
            }
        }
        grid.performItemClick(null, 11, 0);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Left while the account and the banners load: their failures are still told.
        ShadowToast.reset();
        // The held socket stays open while a second MainActivity is set up and destroyed, and is
        // closed only afterwards.
        ServerSocket held = TestSupport.holdApi();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        held.close();
        await(() -> ShadowToast.showedToast(main.getString(R.string.getneterror2))
                && ShadowToast.showedToast(main.getString(R.string.neterr)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the chart's arcs are read from the recorded canvas
    public void j31AccountOverviewShowsAmountsRatesChartAndTotal() throws IOException {
        investor();
        AccountOverViewActivity a = Robolectric.buildActivity(AccountOverViewActivity.class).setup().get();
        await(() -> a.findViewById(R.id.overview_amount).getVisibility() == View.VISIBLE);
        // Each rate is a share of the 19,928.40 total: 17900 is 89.8% → "90%", 2000 is 10.04% →
        // "10%", 28.40 is 0.14% → "0%".
        assertEquals("19,928.40 17,900.00元 90% 2,000.00元 10% 28.40元 0% 0.00元", text(a, R.id.overview_amount,
                R.id.overview_remianedmoney, R.id.overview_remianedrate, R.id.overview_blockedmoney, R.id.overview_blockedrate,
                R.id.overview_returnmoney, R.id.overview_returnrate, R.id.overview_experience));
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        a.findViewById(R.id.chart).draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // Arc 1 sweeps 90% of 360 = 324°, arc 2 10% of 360 = 36°.
        assertEquals(4, drawn.getArcPaintHistoryCount()); // the track, then one arc a share
        assertEquals(324f, drawn.getDrawnArc(1).sweepAngle, 0.01f);
        assertEquals(36f, drawn.getDrawnArc(2).sweepAngle, 0.01f);

        PrefsUtils.putString("cusCode", "C0");
        Robolectric.buildActivity(AccountOverViewActivity.class).setup();
        awaitToast("用户不存在，请重新登录");
    }

    @Test
    public void j32MyAssetsListsPagesAndOpensDetail() throws IOException {
        String[] c = investor();
        MyAssetsActivity a = Robolectric.buildActivity(MyAssetsActivity.class).setup().get();
        await(() -> text(a, R.id.assets_benifitAmount).endsWith("元"));
        assertEquals("2,000.00元 28.40元 0.00元",
                text(a, R.id.assets_investmentAmount, R.id.assets_benifitAmountExp, R.id.assets_benifitAmount));
        // Fragments come in pager order: tab 0 lists investments in progress, tab 1 shows its
        // empty view.
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        PullToRefreshListView progress = tabs.get(0).getView().findViewById(R.id.assetsprogress_listview);
        // The first page holds 10 of the 11 investments, starting with the P08001 purchase; one
        // pull brings the 11th, the next gives main_nomoredata.
        assertEquals(10, rows(progress));
        assertEquals("季季宝001 进行中 1,000.00元",
                text(row(progress, 0), R.id.assets_name, R.id.assets_status, R.id.assets_investmentAmount));
        assertEquals(View.VISIBLE, tabs.get(1).getView().findViewById(R.id.product_record_emptyview).getVisibility());
        progress.setRefreshing(true);
        await(() -> rows(progress) == 11);
        progress.setRefreshing(true);
        awaitToast(a.getString(R.string.main_nomoredata));

        a.findViewById(R.id.assets_toast).performClick();
        assertEquals("只有当您购买的产品回款后才会计入累计收益", ShadowToast.getTextOfLatestToast());
        tap(progress, 0);
        Intent detail = opened(a, MyAssetsDetailActivity.class);
        assertEquals(latestTrdNum(c[1]) + " 1000.00", detail.getStringExtra("trdNum") + " " + detail.getStringExtra("capital"));

        // Opened as after a payment, the back key starts the product's detail screen with the same
        // prdCode.
        Intent fromPay = new Intent().putExtra("isFromInvestActivity", true).putExtra("prdCode", "P08001");
        MyAssetsActivity paid = Robolectric.buildActivity(MyAssetsActivity.class, fromPay).setup().get();
        paid.onBackPressed();
        assertEquals("P08001", opened(paid, ProductDetailActivity.class).getStringExtra("prdCode"));
    }

    @Test
    public void j33AssetDetailShowsScheduleAndLinks() throws IOException {
        String[] c = customer("5000");
        // A fresh customer, so the schedule belongs to one P10001 purchase of 1000 with the coupon
        // of minimum 100.
        buy(c[1], "P10001", "1000", "100");
        String trdNum = latestTrdNum(c[1]);
        Intent open = new Intent().putExtra("trdNum", trdNum).putExtra("capital", "1000.00");
        MyAssetsDetailActivity a = Robolectric.buildActivity(MyAssetsDetailActivity.class, open).setup().get();
        PullToRefreshListView schedule = a.findViewById(R.id.assets_lisview);
        // The schedule gives 10 rows first, 12 after one pull, then nothing more.
        await(() -> rows(schedule) == 10);
        // Income shows base interest plus the coupon's part, and the rate 10.50% plus the coupon's
        // 0.50%.
        assertEquals("年年余001 1,000.00元 57.77元+2.70元 10.50%+0.50% 0.50%加息券", text(a, R.id.assets_name,
                R.id.assets_investmentAmount, R.id.assets_income, R.id.assets_expectRate, R.id.assets_coupon));
        View first = row(schedule, 0);
        // Dates are checked against the yyyy年MM月dd日 pattern, not a value.
        assertTrue(text(first, R.id.assetsdetail_date).matches("\\d{4}年\\d{2}月\\d{2}日"));
        assertEquals("79.40元 8.75元 一一",
                text(first, R.id.assetsdetail_capital, R.id.assetsdetail_interests, R.id.assetsdetail_realCapital));
        schedule.setRefreshing(true);
        await(() -> rows(schedule) == 12);
        assertEquals("87.40元", text(row(schedule, 11), R.id.assetsdetail_capital));
        schedule.setRefreshing(true);
        awaitToast(a.getString(R.string.main_nomoredata));

        a.findViewById(R.id.assets_agreement).performClick();
        Intent agreement = opened(a, ProductAgreementActivity.class);
        assertEquals("P10001" + trdNum, agreement.getStringExtra("prdCode") + agreement.getStringExtra("trdNum"));
        a.findViewById(R.id.assetsdetail_toproductdetail).performClick();
        Intent product = opened(a, ProductDetailActivity.class);
        assertEquals("P10001" + trdNum, product.getStringExtra("prdCode") + product.getStringExtra("trdNum"));

        Robolectric.buildActivity(MyAssetsDetailActivity.class, new Intent().putExtra("trdNum", "T0")).setup();
        // An unknown trade number "T0" gives "投资记录不存在".
        awaitToast("投资记录不存在");
    }

    /** Picks row i of the type filter popup. */
    private static void filter(TradingRecordActivity a, int i) {
        a.findViewById(R.id.select_type).performClick();
        // The popup is found through the application shadow's latest popup window; picking row i
        // must also dismiss it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lv_select)).performItemClick(null, i, 0);
        assertFalse(popup.isShowing());
    }

    @Test
    public void j34TradeRecordsByMonthFilterAndPaging() throws IOException {
        investor();
        TradingRecordActivity a = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        PullToRefreshListView list = a.findViewById(R.id.lv_data);
        // 11 rows: a month header for the current month, then ten trades of the first page.
        await(() -> rows(list) == 11);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(row(list, 0), R.id.tv));
        assertEquals("投资 -1,000.00 交易成功", text(row(list, 1), R.id.tv_type, R.id.tv_money, R.id.tv_zt));
        // A page that failed to load is asked for again on the next pull.
        TestSupport.holdApi().close();
        // The socket holdApi returned is already closed, so this pull fails with the wl1 toast;
        // TestSupport.server() is called again before the next pull loads page 2.
        list.setRefreshing(true);
        awaitToast(a.getString(R.string.wl1));
        TestSupport.server();
        list.setRefreshing(true);
        await(() -> rows(list) == 12); // the month header of page 2 joins the one above
        assertEquals("-100.00", text(row(list, 11), R.id.tv_money));
        list.setRefreshing(true);
        awaitToast("已全部加载完毕");

        // Filter 0 leaves the month header and the single recharge of +20,000.00.
        filter(a, 0);
        await(() -> rows(list) == 2);
        assertEquals("充值 +20,000.00", text(row(list, 1), R.id.tv_type, R.id.tv_money));
        filter(a, 3);
        // Filter 3 matches nothing, so rl_nodata shows and the list goes INVISIBLE.
        await(() -> a.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, list.getVisibility());

        PrefsUtils.putString("cusCode", "");
        Robolectric.buildActivity(TradingRecordActivity.class).setup();
        // An empty cusCode raises the sjds00 toast during setup, so no wait is needed.
        assertEquals(a.getString(R.string.sjds00), ShadowToast.getTextOfLatestToast());
    }

    /** Taps trade row i of the list and returns the detail screen it opens. */
    private static TradeDetailsActivity detailOf(TradingRecordActivity a, PullToRefreshListView list, int i) {
        tap(list, i);
        // peek leaves the intent in place so opened can pop and check it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(TradeDetailsActivity.class, opened(a, TradeDetailsActivity.class)).setup().get();
    }

    @Test
    public void j35TradeDetailFromRecordRows() throws IOException {
        investor();
        TradingRecordActivity a = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        PullToRefreshListView list = a.findViewById(R.id.lv_data);
        await(() -> rows(list) == 11);
        TradeDetailsActivity invest = detailOf(a, list, 1);
        assertEquals("投资 1,000.00元 成功 季季宝001", text(invest, R.id.tv1, R.id.tv3, R.id.tv4, R.id.tv_cpmc));

        filter(a, 1);
        // Waiting on the row type as well as the count makes sure the filtered page has replaced
        // the earlier one.
        await(() -> rows(list) == 2 && "提现".equals(text(row(list, 1), R.id.tv_type)));
        TradeDetailsActivity withdraw = detailOf(a, list, 1);
        assertEquals("提现 100.00元 成功(实际时间以银行到账时间为准)", text(withdraw, R.id.tv1, R.id.tv3, R.id.tv4));
        // For a withdrawal the status carries the bank-arrival note and rl_one is GONE.
        assertEquals(View.GONE, withdraw.findViewById(R.id.rl_one).getVisibility());
    }

    /** The list of the coupon tab of the class, once the pager made it. */
    private static PullToRefreshListView coupons(YhqActivity a, Class<?> tab) {
        // Only fragments the pager has created are found; the third tab exists only once the pager
        // moves to it.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.lv_ad);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void j36CouponsInThreeTabs() throws IOException {
        investor();
        YhqActivity a = Robolectric.buildActivity(YhqActivity.class).setup().get();
        PullToRefreshListView unused = coupons(a, UnusedCouponFragment.class);
        PullToRefreshListView used = coupons(a, UsedCouponFragment.class);
        await(() -> rows(unused) == 1 && rows(used) == 1);
        // The unused coupon shows 1,000元 and 1.00%; the used one is the 0.50% coupon.
        assertEquals("1,000元 1.00%", text(row(unused, 0), R.id.choose_coupon_money, R.id.choose_coupon_rate));
        assertEquals("0.50%", text(row(used, 0), R.id.choose_coupon_rate));
        ((ViewPager) a.findViewById(R.id.tab_vp)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        PullToRefreshListView expired = coupons(a, ExpiredCouponFragment.class);
        await(() -> rows(expired) == 1);
        assertEquals("2.00%", text(row(expired, 0), R.id.choose_coupon_rate));
        unused.setRefreshing(true);
        awaitToast("已全部加载完毕");
        a.findViewById(R.id.tv_sysm).performClick();
        opened(a, UseIntroductionActivity.class);

        // A new customer with only a recharge logs in, so its used tab is empty: iv_bg shows and
        // lv_ad is INVISIBLE.
        customer("100");
        View usedTab = (View) coupons(Robolectric.buildActivity(YhqActivity.class).setup().get(), UsedCouponFragment.class).getParent();
        await(() -> usedTab.findViewById(R.id.iv_bg).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, usedTab.findViewById(R.id.lv_ad).getVisibility());

        // Left while the tabs load: their failure is still told.
        ServerSocket held = TestSupport.holdApi();
        Robolectric.buildActivity(YhqActivity.class).setup().pause().stop().destroy();
        held.close();
        awaitToast("网络错误");
    }

    /** Picks a repay type from the calculator's sheet and runs the calculation. */
    private static void calculate(CalculatorActivity a, int option) {
        a.findViewById(R.id.calculator_repay).performClick();
        // option is the id of the repay type's view inside the sheet dialog.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        a.findViewById(R.id.calculator_start).performClick();
    }

    @Test
    public void j37CalculatorChecksAndSchedulesEachRepayType() {
        CalculatorActivity a = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        LinearLayout schedule = a.findViewById(R.id.calculator_schedule);
        // Checks run in order: no amount gives "请输入投资金额"; with 10000 and 12%, a term of 0 days is
        // outside 1 to 9999.
        a.findViewById(R.id.calculator_start).performClick();
        awaitToast("请输入投资金额");
        ((EditText) a.findViewById(R.id.calculator_investamount)).setText("10000");
        ((TextView) a.findViewById(R.id.calculator_annualyield)).setText("12");
        ((TextView) a.findViewById(R.id.calculator_day)).setText("0");
        a.findViewById(R.id.calculator_start).performClick();
        awaitToast("借款期限为1至9999的任意整数天数");
        ((TextView) a.findViewById(R.id.calculator_day)).setText("360");

        int base = schedule.getChildCount();
        // 10000 at 12% for 360 days: one-off interest 10000 × 0.12 × 360 / 365 = 1183.56; a 30-day
        // month 10000 × 0.12 × 30 / 365 = 98.63; equal principal 10000 / 12 = 833.33 a month;
        // equal instalments at 1% a month pay 888.49, 100.00 of it interest and 788.49 principal
        // in month 1.
        String[][] expected = {{"到期还本付息 1,183.56元 11,183.56元 1期", "1期 10,000.00元 1,183.56元"},
                {"每月付息,到期还本 1,183.56元 11,183.56元 12期", "1期 0.00元 98.63元"},
                {"等额本金 641.10元 10,641.10元 12期", "1期 833.33元 98.63元"},
                {"等额本息 661.86元 10,661.86元 12期", "1期 788.49元 100.00元"}};
        int[] options = {R.id.repaya, R.id.repayb, R.id.repayc, R.id.repayd};
        for (int i = 0; i < options.length; i++) {
            String result = expected[i][0];
            calculate(a, options[i]);
            await(() -> text(a, R.id.calculator_tv_type, R.id.calculator_interest, R.id.calculator_interestAndPrincipal,
                    R.id.calculator_period).equals(result));
            // One row for the one-off type, 12 for the others; counting from base shows the
            // previous run's rows were removed.
            assertEquals(base + (i == 0 ? 1 : 12), schedule.getChildCount()); // the rows of the run before are gone
            assertEquals(expected[i][1], text(schedule.getChildAt(base), R.id.calculator_list_peroid,
                    R.id.calculator_list_captial, R.id.calculator_list_intersets));
        }
    }

    @Test
    public void j39NoticesListPagesAndOpensDetail() throws IOException {
        AdListActivity a = Robolectric.buildActivity(AdListActivity.class).setup().get();
        PullToRefreshListView list = a.findViewById(R.id.lv_ad);
        await(() -> rows(list) == 10);
        // The newest notice is dated the day before at 10:00:00, in LocalDate's yyyy-MM-dd form.
        assertEquals("平台系统升级公告：本周六凌晨暂停服务两小时 " + LocalDate.now().minusDays(1) + " 10:00:00",
                text(row(list, 0), R.id.ad_list_title, R.id.ad_list_time));
        // A page that failed to load is asked for again on the next pull.
        TestSupport.holdApi().close();
        // With the socket closed the pull fails with networkgeterror; after server() is called
        // again the same pull brings the list to 12.
        list.setRefreshing(true);
        awaitToast(a.getString(R.string.networkgeterror));
        TestSupport.server();
        list.setRefreshing(true);
        await(() -> rows(list) == 12);
        assertEquals("平台正式上线", text(row(list, 11), R.id.ad_list_title));
        list.setRefreshing(true);
        awaitToast("已全部加载完毕");

        tap(list, 1);
        Intent open = opened(a, AdDetailsActivity.class);
        // Row 1 passes newsId "2" as a string.
        assertEquals("2", open.getStringExtra("newsId"));
        AdDetailsActivity detail = Robolectric.buildActivity(AdDetailsActivity.class, open).setup().get();
        await(() -> text(detail, R.id.tv_title).equals("新手专享产品上线"));
        String html = shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data;
        // The detail HTML carries a style forcing images to full width.
        assertTrue(html.contains("img{width:100% !important"));

        Robolectric.buildActivity(AdDetailsActivity.class, new Intent().putExtra("newsId", "99")).setup();
        // An unknown newsId "99" gives "公告不存在".
        awaitToast("公告不存在");
    }
}
