/*
 * Tests the finance tab's product list and the product detail screen under Robolectric, against
 * the backend that TestSupport.server() sets up before each test. Each test opens activities
 * through Robolectric controllers and advances the main looper with idleFor or
 * TestSupport.idleUntil. It then checks view texts, started intents, toasts, the filter popup and
 * the calculator dialog. rows and count read past the list's header and footer rows, pull fakes a
 * pull-to-refresh gesture, and detail opens a ProductDetailActivity and waits for its first load.
 * invest makes real purchases through the API so the lending-record tab has rows to page through.
 */
package com.seldefen.android.ui;

import static com.seldefen.android.TestSupport.text;
import static com.seldefen.android.TestSupport.api;
import static com.seldefen.android.TestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldefen.android.R;
import com.seldefen.android.TestSupport;
import com.seldefen.android.model.bean.ProductListBean;
import com.seldefen.android.ui.activity.AuditDataActivity;
import com.seldefen.android.ui.activity.MainActivity;
import com.seldefen.android.ui.activity.ProductAgreementActivity;
import com.seldefen.android.ui.activity.ProductDetailActivity;
import com.seldefen.android.ui.finance.ProductIntroFragment;
import com.seldefen.android.util.PrefsUtils;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17–J20: the finance tab's product list and the product detail screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /**
     * Runs before every test, so each test sees the data its counts depend on, such as the 12
     * products of the list test.
     */
    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * The list wraps its adapter in a HeaderViewListAdapter for the pull header and footer, so
     * this unwraps it and gives only the data rows. It returns null while no adapter is set, which
     * callers use as "not loaded yet".
     */
    private static ListAdapter rows(PullToRefreshListView view) {
        ListAdapter adapter = view.getRefreshableView().getAdapter();
        return adapter == null ? null : ((HeaderViewListAdapter) adapter).getWrappedAdapter();
    }

    /**
     * Counts 0 rather than failing while the list has no adapter, so waits on a row count can
     * begin before the first load ends.
     */
    private static int count(PullToRefreshListView view) {
        return rows(view) == null ? 0 : rows(view).getCount();
    }

    /** A finger pull on the list: from its top downwards (down) or from its end upwards. */
    private static void pull(PullToRefreshListView view, boolean down) {
        ListView list = view.getRefreshableView();
        // Twenty scrolls of a full list height push the list all the way to its top or its end, so
        // the gesture starts where a pull can begin.
        for (int i = 0; i < 20; i++) {
            list.scrollListBy(down ? -list.getHeight() : list.getHeight());
        }
        long t = SystemClock.uptimeMillis();
        // A down pull runs from y=10 to y=1500 and an up pull from y=1500 to y=10, since the end
        // point is 1510 - from; both move the finger 1490 pixels.
        float from = down ? 10 : 1500;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 1510 - from, 0));
        // Lets the release animation and the refresh request start before the indicator check
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Done when the loading indicators in the header and footer rows are hidden again.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // Position 0 is the pull header and the last position is the footer; child 0 of each holds
        // the loading indicator.
        ViewGroup header = (ViewGroup) adapter.getView(0, null, list);
        ViewGroup footer = (ViewGroup) adapter.getView(adapter.getCount() - 1, null, list);
        assertTrue(TestSupport.idleUntil(() -> header.getChildAt(0).getVisibility() == View.GONE
                && footer.getChildAt(0).getVisibility() == View.GONE, 5000));
    }

    /** Waits until the list holds n rows. */
    private static void awaitRows(PullToRefreshListView view, int n) {
        // The message shows the row count at the time of failure, which makes a wrong page size
        // easy to spot.
        assertTrue("rows " + count(view), TestSupport.idleUntil(() -> count(view) == n, 10000));
    }

    /**
     * Builds the activity only up to resume, so the server's answer is handled before visible()
     * makes the first layout happen.
     */
    private static ProductDetailActivity detail(String prdCode) {
        // The server's answer is handled before the first layout, when the pages have no views yet.
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("prdCode", prdCode)).create().start().postCreate(null).resume();
        // The condition never holds, so this wait runs to its 300 ms limit and only gives the
        // queued request time to be answered.
        TestSupport.idleUntil(() -> false, 300);
        // Only now is the activity made visible, so its pages lay out with the data that has
        // already arrived.
        ProductDetailActivity activity = controller.visible().postResume().get();
        // The load is done when the record page got its list adapter (after success and failure alike).
        assertTrue(TestSupport.idleUntil(() -> rows(activity.findViewById(R.id.record_listview)) != null, 5000));
        return activity;
    }

    @Test
    public void productListPagesFiltersLabelsAndOpensDetail() {
        // Clicking rb2 switches the main screen to the finance list that the rest of this test
        // uses.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        PullToRefreshListView list = main.findViewById(R.id.pull_refresh_list);
        // All 12 products come in pages of 10; the expired one (status 16) is not listed.
        awaitRows(list, 10);
        // With 10 rows on screen, a pull from the end asks for page 2, which holds the one listed
        // product that remains (11 in all).
        pull(list, false);
        awaitRows(list, 11);
        // Two more pulls from the end find no further page; the toast must carry the no-more-data
        // text and the count must stay at 11.
        pull(list, false);
        pull(list, false);
        assertEquals(main.getString(R.string.main_nomoredata), ShadowToast.getTextOfLatestToast());
        assertEquals(11, count(list));

        // Row labels by status (visible 0 first), and the reward rate of types 7 and 8 beside the rate.
        Map<String, String> labels = new HashMap<>();
        // Maps each status code to the label its row must show; status 11 shows the collected
        // percentage instead, and visible 0 takes precedence over any status.
        labels.put("12", "预热中");
        labels.put("14", "已满额");
        labels.put("20", "回款中");
        labels.put("30", "已回款");
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < count(list); i++) {
            ProductListBean.BodyBean.PagingDataBean.DataListBean row = (ProductListBean.BodyBean.PagingDataBean.DataListBean) rows(list).getItem(i);
            View item = rows(list).getView(i, null, list.getRefreshableView());
            String status = text(item, R.id.product_status);
            shown.add(status);
            // Picks the expected label in order: visible 0, then status 11 as colPercent plus "%",
            // then the map.
            assertEquals(row.getVisible() == 0 ? "已下架" : row.getStatus().equals("11") ? row.getColPercent() + "%" : labels.get(row.getStatus()), status);
            // The lookahead puts a comma before each full group of three digits up to the end, so
            // "200000" becomes "200,000" and "1234567" becomes "1,234,567".
            assertEquals("产品金额" + row.getPrdAmount().replaceAll("\\B(?=(\\d{3})+$)", ",") + "元", text(item, R.id.product_price));
            // The reward-rate view is visible only for types 7 and 8, and only when their reward
            // rate is nonzero.
            boolean reward = (row.getPrdType() == 7 || row.getPrdType() == 8) && row.getRewardRate() != 0;
            assertEquals(reward, item.findViewById(R.id.product_rate_third).getVisibility() == View.VISIBLE);
        }
        // Makes sure the data covers every label case at least once, so the loop above checks all
        // the branches.
        assertTrue(shown.containsAll(labels.values()) && shown.contains("已下架"));
        // A pull from the top reloads the list to its first page, so the 11 rows go back to 10.
        pull(list, true);
        awaitRows(list, 10);

        // A row opens its detail (the list has one header row).
        list.getRefreshableView().performItemClick(null, 1, 0);
        // Position 1 is the first data row, since position 0 is the header, so the intent must
        // carry the code of item 0.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(((ProductListBean.BodyBean.PagingDataBean.DataListBean) rows(list).getItem(0)).getPrdCode(), opened.getStringExtra("prdCode"));

        // The filter popup: 季季宝 lists type 8 only.
        main.findViewById(R.id.finance_title).performClick();
        // The popup item clicked below is at position 3, and the expected title is the one that
        // filter must set.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((ListView) popup.getContentView()).performItemClick(null, 3, 3);
        assertEquals("季季宝", text(main, R.id.finance_title));
        // After the filter only the two type 8 products are listed.
        awaitRows(list, 2);
        for (int i = 0; i < 2; i++) {
            assertEquals(8, ((ProductListBean.BodyBean.PagingDataBean.DataListBean) rows(list).getItem(i)).getPrdType());
        }
        // Gives the popup's dismissal 50 ms before checking that it is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(popup.isShowing());

        // A type the server has no products of (as the detail's history link could ask) shows the empty view.
        PrefsUtils.putBoolean("isQueryRecord", true);
        // Builds the MainActivity intent that the detail's history link sends, but with type 99,
        // of which the server has no products.
        Intent history = new Intent(main, MainActivity.class).putExtra("whichFragment", "FinanceFragment").putExtra("whichProduct", 99);
        MainActivity empty = Robolectric.buildActivity(MainActivity.class, history).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // An empty result shows the empty view and makes the list INVISIBLE, not GONE.
        assertTrue(TestSupport.idleUntil(() -> empty.findViewById(R.id.product_list_emptyview).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.pull_refresh_list).getVisibility());
    }

    @Test
    public void detailShowsTheProductAndLeadsOn() {
        // P07001 is a type 7 product, so its rate shows the base rate and the reward rate joined
        // by a plus sign.
        ProductDetailActivity activity = detail("P07001");
        assertEquals("月月喜001", text(activity, R.id.finance_title));
        assertEquals("7.00%+0.50%", text(activity, R.id.expectIncome));
        assertEquals("30天", text(activity, R.id.period));
        // Times, amounts and progress change with the server's clock and stock, so only their
        // formats are checked here.
        assertTrue(text(activity, R.id.remains).matches("[\\d,]+元"));
        assertTrue(text(activity, R.id.progress).matches("\\d+%"));
        assertTrue(text(activity, R.id.join_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(text(activity, R.id.join_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(activity, R.id.end_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(text(activity, R.id.end_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(activity, R.id.exit_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals("最低投资100元", text(activity, R.id.requirement));
        assertEquals("到期还本付息", text(activity, R.id.repay));
        assertEquals("立即加入", text(activity, R.id.status));
        assertTrue(text(activity, R.id.lefttime).matches("\\d+天\\d+时\\d+分\\d+秒"));

        // The intro tab.
        View intro = null;
        // Finds the intro page among the fragments by type; its views exist only because detail
        // made the activity visible first.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductIntroFragment) {
                intro = f.getView();
            }
        }
        assertEquals("一月期产品，到期还本付息。", text(intro, R.id.introduction));
        assertEquals("杭州", text(intro, R.id.range));
        assertEquals("200,000.00元", text(intro, R.id.amount));
        assertEquals("车辆抵押", text(intro, R.id.type));
        // Each click should start one activity, which getNextStartedActivity reads in order, so
        // the picture and agreement intents are checked one at a time.
        intro.findViewById(R.id.picture).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuditDataActivity.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("pictureAddress").endsWith("/img/audit.png"));
        intro.findViewById(R.id.product_agreement).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("P07001", agreement.getStringExtra("prdCode"));

        // History: back to the list filtered by the product's type.
        activity.findViewById(R.id.history).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), history.getComponent().getClassName());
        // whichProduct carries the product's type, 7 here, and MainActivity uses it as the list
        // filter.
        assertEquals(7, history.getIntExtra("whichProduct", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, history).setup().get();
        PullToRefreshListView list = main.findViewById(R.id.pull_refresh_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Type 7 has 3 listed products, and the title becomes that type's filter name.
        assertTrue(TestSupport.idleUntil(() -> count(list) == 3, 5000));
        assertEquals("月月喜", text(main, R.id.finance_title));
        // The default passed here is true, so reading false shows that the flag was written as
        // false.
        assertFalse(PrefsUtils.getBoolean("isQueryRecord", true));

        // Other products: status button, repay label, requirement with a maximum.
        String[][] others = {{"P30001", "立即加入", "到期还本付息", "100-10,000元"}, {"P07002", "已满额", "到期还本付息", "最低投资100元"},
                {"P07003", "回款中", "到期还本付息", "最低投资100元"}, {"P08002", "已回款", "按月还息到期还本", "1,000-100,000元"},
                {"P09001", "预热中", "按季还息到期还本", "最低投资1,000元"}, {"P09002", "立即加入", "按月等额本金", "最低投资1,000元"},
                {"P10002", "已过期", "按月等额本息", "最低投资1,000元"}};
        // Each row holds the product code, the expected status button, the repay label and the
        // requirement text.
        for (String[] other : others) {
            ProductDetailActivity each = detail(other[0]);
            assertEquals(other[1], text(each, R.id.status));
            assertEquals(other[2], text(each, R.id.repay));
            assertEquals(other[3], text(each, R.id.requirement));
            // The countdown is shown only for the "join now" and pre-sale statuses; sold-out,
            // repaying, repaid and expired products hide it.
            assertEquals(other[1].equals("立即加入") || other[1].equals("预热中"), each.findViewById(R.id.lefttime).getVisibility() == View.VISIBLE);
        }

        // An unknown code makes the load fail; detail still returns, because the record page gets
        // its adapter on failure too.
        detail("NONE");
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
    }

    /** Another customer (verified, card bound, money in) buys the product several times. */
    private static void invest(String prdCode, int amount, int times) throws IOException {
        // register gives at least two values: customer[1] is the customer code, and customer[0]
        // goes into the ID number.
        String[] customer = register();
        String cus = customer[1];
        TestSupport.submitForm(api("/customer/realNameAuth", "cusCode", cus, "realName", "张三", "idNum", "110101" + customer[0] + "X")
                .get("form").getAsString(), "yes");
        TestSupport.submitForm(api("/trade/recharge", "cusCode", cus, "trdAmount", "" + amount * times).get("form").getAsString(),
                "yes", "bankCode", "ICBC", "cardNo", "6222020200112233445");
        // The account was charged with amount times times, so it can pay each of the times
        // purchases; for example 1000 × 11 = 11000 covers 11 buys.
        for (int i = 0; i < times; i++) {
            TestSupport.submitForm(api("/investment/prdPurchase", "cusCode", cus, "prdCode", prdCode, "relAmount", "" + amount,
                    "cpnNum", "").get("payForm").getAsString(), "yes");
        }
    }

    /**
     * Clicks product_detail_load, then selects tab 1, which holds the lending records, and returns
     * that tab's list.
     */
    private static PullToRefreshListView openRecords(ProductDetailActivity activity) {
        activity.findViewById(R.id.product_detail_load).performClick();
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(1).select();
        return activity.findViewById(R.id.record_listview);
    }

    @Test
    public void lendingRecordsLoadOnTabAndPage() throws IOException {
        // Eleven purchases make 11 records, one more than the first page of 10.
        invest("P10001", 1000, 11);
        ProductDetailActivity activity = detail("P10001");
        PullToRefreshListView records = openRecords(activity);
        awaitRows(records, 10);
        View first = rows(records).getView(0, null, records.getRefreshableView());
        assertEquals("1,000.00元", text(first, R.id.record_amount));
        // The buyer's name appears masked to its first character, followed by an asterisk.
        assertEquals("张*", text(first, R.id.record_name));
        pull(records, false);
        // Checks for more than 10 rather than an exact number, since records left by other tests
        // on this product would also be counted.
        assertTrue(TestSupport.idleUntil(() -> count(records) > 10, 5000));

        // P09001 is in pre-sale and nobody has bought it, so its record tab shows the empty view.
        ProductDetailActivity none = detail("P09001");
        openRecords(none);
        assertTrue(TestSupport.idleUntil(() -> none.findViewById(R.id.product_record_emptyview).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.INVISIBLE, none.findViewById(R.id.record_listview).getVisibility());
    }

    /**
     * Returns the text of the toast that this one calculation raised, or null when the result
     * appeared without a toast.
     */
    private static String calculate(Dialog sheet, String amount) {
        // Clears earlier toasts, so a leftover message is not taken as this calculation's answer
        // and null means "no toast".
        ShadowToast.reset();
        ((EditText) sheet.findViewById(R.id.calculator_input)).setText(amount);
        sheet.findViewById(R.id.calculator_start).performClick();
        // The result is ready when either a toast arrives or the interest field becomes visible,
        // whichever happens first.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                || sheet.findViewById(R.id.calculator_interest).getVisibility() == View.VISIBLE, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void calculatorChecksTheAmountAndComputesIncome() {
        // P30001 has a minimum and a maximum of 100 and 10,000, so both limit checks can be tried
        // on it.
        ProductDetailActivity newcomer = detail("P30001");
        newcomer.findViewById(R.id.product_detail_calculator).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("12.00%", text(sheet.getWindow().getDecorView(), R.id.calculator_annualyield));
        assertEquals("100-10,000元", text(sheet.getWindow().getDecorView(), R.id.calculator_requirement));
        // An empty amount, an amount under 100 and an amount over 10,000 each give their own
        // message before any result is shown.
        assertEquals("请输入查询金额", calculate(sheet, ""));
        assertEquals("最低加入金额为100元", calculate(sheet, "50"));
        assertEquals("最高加入金额为10000元", calculate(sheet, "20000"));

        ProductDetailActivity monthly = detail("P07001");
        monthly.findViewById(R.id.product_detail_calculator).performClick();
        Dialog sheet2 = ShadowDialog.getLatestDialog();
        String remains = text(monthly, R.id.remains).replace(",", "").replace("元", "");
        // The remaining amount is read from the screen with commas and the unit removed, since the
        // limit message shows a plain number.
        assertEquals("产品剩余金额为" + remains + "元", calculate(sheet2, "99999999"));
        // 10,000 is within every limit, so the calculation must show a result with no toast.
        assertEquals(null, calculate(sheet2, "10000"));
        // 10,000 at 7.5% for 30 days, paid at the end in one period.
        assertEquals("61.64元", text(sheet2.getWindow().getDecorView(), R.id.calculator_interest));
        // Principal plus interest gives 10,000 + 61.64 = 10,061.64, and one-time repayment at
        // maturity counts as one period.
        assertEquals("10,061.64元", text(sheet2.getWindow().getDecorView(), R.id.calculator_interestAndPrincipal));
        assertEquals("1期", text(sheet2.getWindow().getDecorView(), R.id.calculator_period));
        // The cancel button must close the calculator dialog.
        sheet2.findViewById(R.id.cancel).performClick();
        assertFalse(sheet2.isShowing());
    }
}
