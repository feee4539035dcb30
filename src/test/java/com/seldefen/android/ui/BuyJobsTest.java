/*
 * Walks the purchase flow through the product detail, amount sheet, buy, coupon and payment
 * screens under Robolectric. Account state is set up by calling the backend API directly
 * (real-name check, recharge, purchase) rather than through screens. Each such call returns an
 * HTML form that TestSupport.submitForm completes, and it must end on a Success page. The first
 * test takes one account through each gate of the join button (login, real name, zero balance, low
 * balance) and then the amount sheet; the second picks a coupon, buys, follows the payment page
 * and bridge messages, then checks balance and investment on the server. Later steps rely on
 * earlier recharges and purchases.
 */
package com.seldefen.android.ui;

import static com.seldefen.android.TestSupport.api;
import static com.seldefen.android.TestSupport.logIn;
import static com.seldefen.android.TestSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.kyleduo.switchbutton.SwitchButton;
import com.seldefen.android.R;
import com.seldefen.android.TestSupport;
import com.seldefen.android.ui.activity.BuyActivity;
import com.seldefen.android.ui.activity.ChooseCouponActivity;
import com.seldefen.android.ui.activity.IdentifyActivity;
import com.seldefen.android.ui.activity.InvestActivity;
import com.seldefen.android.ui.activity.LoginActivity;
import com.seldefen.android.ui.activity.MyAssetsActivity;
import com.seldefen.android.ui.activity.ProductDetailActivity;
import com.seldefen.android.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Random;

/**
 * J21 and J22: "立即加入" on a product detail (gates, amount sheet) and the purchase after it
 * (coupon, payment page, bridge messages), run through the screens against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {
    /**
     * Shared by the tests only so that generated ID numbers differ between calls.
     */
    private static final Random RANDOM = new Random();

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static void verify(String cusCode) throws IOException {
        // The remainder keeps the number below 10^17 and %017d pads it to 17 digits, then X is
        // appended, giving an 18-character ID that changes with each call.
        String id = String.format("%017d", Math.abs(RANDOM.nextLong()) % 100000000000000000L) + "X";
        // The API replies with a form that still has to be submitted before the real-name check
        // takes effect.
        answer(api("/customer/realNameAuth", "cusCode", cusCode, "realName", "张三", "idNum", id).get("form").getAsString());
    }

    private static void recharge(String cusCode, String amount) throws IOException {
        // The recharge form also needs bank fields, which answer adds to the submission.
        answer(api("/trade/recharge", "cusCode", cusCode, "trdAmount", amount).get("form").getAsString(),
                "bankCode", "ICBC", "cardNo", "6222020200112233445");
    }

    private static void answer(String form, String... fields) throws IOException {
        // Submits the form with "yes" plus any extra name-value pairs, and the final page must end
        // with Success, so a refusal fails the test right here.
        assertTrue(TestSupport.submitForm(form, "yes", fields).endsWith("Success"));
    }

    private static JsonObject product(String prdCode) throws IOException {
        // Fresh product JSON from the API, used to read remainAmount before and after purchases.
        return api("/product/productDetail/" + prdCode).getAsJsonObject("product");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Compares with the latest toast; false when no toast has been shown.
     */
    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ J21

    private static ProductDetailActivity detail(String prdCode) {
        // Laid out before onResume starts the load, as on a device where the first frame comes
        // before any reply.
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("prdCode", prdCode)).create().start().postCreate(null).visible();
        // Lets 100 ms of posted work run before resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ProductDetailActivity a = controller.resume().get();
        // Waits until the button label is 立即加入, set once the details have loaded.
        assertTrue(TestSupport.idleUntil(() -> text(a, R.id.status).equals("立即加入"), 5000));
        return a;
    }

    /** Taps 立即加入 (no dialog showing) and waits for the dialog or sheet it opens; returns that. */
    private static Dialog join(ProductDetailActivity a) {
        // Only the most recent dialog is looked at, so one still showing from an earlier step
        // would end the wait at once.
        a.findViewById(R.id.status).performClick();
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void joinGatesThenAmountSheet() throws IOException {
        // c[1] is the cusCode given to every API helper, and the whole array goes to logIn.
        String[] c = register();
        ProductDetailActivity product = detail("P08001");

        // Logged out: the login prompt; its confirm opens login and marks the way back.
        Dialog dialog = join(product);
        assertEquals("您还未登录,请先登录", text(dialog, R.id.myalertdialog_content));
        tap(dialog, R.id.myalertdialog_confirm);
        assertEquals(LoginActivity.class.getName(), target(next(product)));
        // The prompt's confirm saves PD = pls before leaving for login.
        assertEquals("pls", PrefsUtils.getString("PD", ""));

        // Logged in without real name: its prompt opens the real-name screen.
        logIn(c);
        dialog = join(product);
        assertEquals("您的账户未实名认证,请进行实名认证", text(dialog, R.id.myalertdialog_content));
        tap(dialog, R.id.myalertdialog_confirm);
        assertEquals(IdentifyActivity.class.getName(), target(next(product)));
        // zkp records the detail screen as the screen the user came from.
        assertEquals("ProductDetailActivity", PrefsUtils.getString("zkp", ""));

        // Balance 0, then below the minimum (1000): the recharge prompts.
        verify(c[1]);
        dialog = join(product);
        assertEquals("您的可用余额为0，无法加入，请去充值", text(dialog, R.id.myalertdialog_content));
        tap(dialog, R.id.myalertdialog_cancel);
        // 500 is below the 1000 minimum that the sheet's hint states.
        recharge(c[1], "500");
        dialog = join(product);
        assertEquals("您的可用余额不足以支付最低可投金额，请去充值", text(dialog, R.id.myalertdialog_content));
        assertEquals("再逛逛", text(dialog, R.id.myalertdialog_cancel));
        tap(dialog, R.id.myalertdialog_cancel);

        // Enough balance: the sheet with the minimum prefilled.
        recharge(c[1], "14500");
        Dialog sheet = join(product);
        // The first line is the product's remaining amount as served for P08001.
        assertEquals("320,000.00元", text(sheet, R.id.invest_remains));
        assertEquals("15,000.00元", text(sheet, R.id.invest_accountremains));
        EditText amount = (EditText) sheet.findViewById(R.id.invest_requirement);
        assertEquals("1000", amount.getText().toString());
        assertEquals("至少投1000", amount.getHint().toString());
        // The max switch fills the largest whole amount the balance allows.
        ((SwitchButton) sheet.findViewById(R.id.sb_ios)).setChecked(true);
        assertEquals("15000", amount.getText().toString());
        assertEquals("共计15000元,立即加入", text(sheet, R.id.invest_do));

        // validatePurchase: above the balance → recharge prompt; below the minimum → toast.
        amount.setText("20000");
        tap(sheet, R.id.invest_do);
        // The recharge prompt opens as a new dialog above the sheet; cancelling it leaves the
        // sheet for the next try.
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的可用余额不足，请去充值", text(dialog, R.id.myalertdialog_content));
        tap(dialog, R.id.myalertdialog_cancel);
        amount.setText("500");
        tap(sheet, R.id.invest_do);
        assertTrue(toastIs("最低加入金额为1000元"));
        assertTrue(sheet.isShowing());
        // A valid amount closes the sheet and starts BuyActivity with the product's code, name,
        // amount, rate, repayment type and period as extras.
        amount.setText("2000");
        tap(sheet, R.id.invest_do);
        Intent buy = next(product);
        assertEquals(BuyActivity.class.getName(), target(buy));
        assertEquals("P08001", buy.getStringExtra("prdCode"));
        assertEquals("季季宝001", buy.getStringExtra("prdName"));
        assertEquals("2000", buy.getStringExtra("relAmount"));
        assertEquals(0.085, buy.getDoubleExtra("rate", 0), 1e-9);
        assertEquals("按月还息到期还本", buy.getStringExtra("repayType"));
        assertEquals("90天", buy.getStringExtra("peroid"));
        assertFalse(sheet.isShowing());

        // A remainder (500) below the minimum (1000) locks the amount to it.
        String down = new BigDecimal(product("P09002").get("remainAmount").getAsString()).subtract(new BigDecimal("500")).toPlainString();
        answer(api("/investment/prdPurchase", "cusCode", c[1], "prdCode", "P09002", "relAmount", down, "cpnNum", "")
                .get("payForm").getAsString());
        ProductDetailActivity last = detail("P09002");
        sheet = join(last);
        amount = (EditText) sheet.findViewById(R.id.invest_requirement);
        assertEquals("500", amount.getText().toString());
        // Not focusable, so the amount cannot be typed; a tap only shows a toast with the
        // remainder.
        assertFalse(amount.isFocusable());
        amount.performClick();
        assertTrue(toastIs("产品剩余金额为500元"));
        tap(sheet, R.id.invest_do);
        assertEquals("500", next(last).getStringExtra("relAmount"));
    }

    // ------------------------------------------------------------------ J22

    /** The buy screen with the extras the amount sheet gives it. */
    private static ActivityController<BuyActivity> buy(String amount) {
        // Extras match what the amount sheet sends, here for P07001 at rate 0.075.
        return Robolectric.buildActivity(BuyActivity.class, new Intent().putExtra("prdCode", "P07001")
                .putExtra("prdName", "月月喜001").putExtra("relAmount", amount).putExtra("rate", 0.075)
                .putExtra("repayType", "到期还本付息").putExtra("peroid", "30天")).setup();
    }

    /** Opens the coupon list as 使用优惠券 does, waiting for its first page. */
    private static ChooseCouponActivity coupons(BuyActivity buy) {
        buy.findViewById(R.id.use_coupon).performClick();
        Intent open = next(buy);
        // cpnProps equals the relAmount given to buy, which the coupon list uses to judge which
        // coupons fit.
        assertEquals("500", open.getStringExtra("cpnProps"));
        ChooseCouponActivity choose = Robolectric.buildActivity(ChooseCouponActivity.class, open).setup().get();
        ListView list = ((PullToRefreshListView) choose.findViewById(R.id.choose_coupon_listView)).getRefreshableView();
        // Waits until the adapter holds more than two entries, which the first page provides.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() > 2, 5000));
        return choose;
    }

    /** Hands the coupon screen's result back to the buy screen, which rebinds on resume. */
    private static void back(ActivityController<BuyActivity> buy, ChooseCouponActivity choose) {
        assertTrue(choose.isFinishing());
        // Hands the chooser's result code and intent to the buy screen as the reply to its pending
        // startActivityForResult; the pause and resume then make it rebind the coupon.
        shadowOf(buy.get()).receiveResult(shadowOf(buy.get()).getNextStartedActivityForResult().intent,
                shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        buy.pause().resume();
    }

    @Test
    public void buyWithCouponThroughThePayPage() throws IOException {
        String[] c = register();
        logIn(c);
        verify(c[1]);
        recharge(c[1], "5000");

        // The server's refusal is toasted and the button works again.
        BuyActivity tooMuch = buy("6000").get();
        tooMuch.findViewById(R.id.buy_join).performClick();
        assertTrue(TestSupport.idleUntil(() -> toastIs("可用余额不足，请先充值"), 5000));
        assertTrue(tooMuch.findViewById(R.id.buy_join).isEnabled());

        ActivityController<BuyActivity> controller = buy("500");
        BuyActivity buy = controller.get();
        assertEquals("月月喜001", text(buy, R.id.buy_name));
        assertEquals("7.50%", text(buy, R.id.buy_rate));
        assertEquals("500元", text(buy, R.id.buy_money));

        // The list: the 1000-yuan coupon is shown but not usable for 500, the 100-yuan one is.
        ChooseCouponActivity choose = coupons(buy);
        PullToRefreshListView list = (PullToRefreshListView) choose.findViewById(R.id.choose_coupon_listView);
        assertEquals(4, list.getRefreshableView().getCount());
        // Pulling up past the last page (a pull is ignored while one runs).
        assertTrue(TestSupport.idleUntil(() -> {
            // setRefreshing(false) starts a refresh without scrolling; it is repeated because a
            // pull made while a load is running is ignored, until the end-of-list toast appears.
            list.setRefreshing(false);
            return toastIs("已全部加载完毕");
        }, 5000));
        // Same count as before, so no further page was added.
        assertEquals(4, list.getRefreshableView().getCount());
        // Position 1 is the 1000-yuan coupon and leaves the chooser open; position 2 is the
        // 100-yuan one and closes it.
        list.getRefreshableView().performItemClick(null, 1, 0);
        assertFalse(choose.isFinishing());
        list.getRefreshableView().performItemClick(null, 2, 0);
        back(controller, choose);
        // The coupon's 0.005 shows as +0.50% added to the 7.50% base.
        assertEquals("7.50%+0.50%", text(buy, R.id.buy_rate));
        assertEquals("+0.50%", text(buy, R.id.buy_coupon));

        // 不使用优惠券 clears it again; then pick it once more.
        ChooseCouponActivity none = coupons(buy);
        none.findViewById(R.id.donotuse).performClick();
        back(controller, none);
        assertEquals("不使用加息券", text(buy, R.id.buy_coupon));
        ChooseCouponActivity again = coupons(buy);
        ((PullToRefreshListView) again.findViewById(R.id.choose_coupon_listView)).getRefreshableView().performItemClick(null, 2, 0);
        back(controller, again);

        // Buy: the server's pay form opens in the purchase screen.
        String remainBefore = product("P07001").get("remainAmount").getAsString();
        buy.findViewById(R.id.buy_join).performClick();
        // peek does not use up the intent, so next() below still finds it.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(buy).peekNextStartedActivity() != null, 5000));
        Intent pay = next(buy);
        assertEquals(InvestActivity.class.getName(), target(pay));
        assertEquals("P07001", pay.getStringExtra("prdCode"));
        InvestActivity invest = Robolectric.buildActivity(InvestActivity.class, pay).setup().get();
        assertEquals("产品购买", text(invest, R.id.webview_title));
        WebView web = (WebView) invest.findViewById(R.id.wv);
        // The pay form is loaded as data with a base URL and must carry the coupon rate +0.005.
        String form = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(form.contains("+0.005"));

        // Paid at the stand-in: its result page retitles the screen.
        String result = TestSupport.submitForm(form, "yes");
        // submitForm returns the result page's URL, which is fed to the WebViewClient as a
        // navigation.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, result);
        assertEquals("购买成功", text(invest, R.id.webview_title));

        // The result page's buttons, as the bridge delivers them.
        BridgeWebView.PageChannel page = (BridgeWebView.PageChannel) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
        page.send("{\"className\":\"查看已投项目\",\"comFrom\":\"购买成功\"}");
        // idle runs the work posted for the message before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent assets = next(invest);
        assertEquals(MyAssetsActivity.class.getName(), target(assets));
        assertTrue(assets.getBooleanExtra("isFromInvestActivity", false));
        assertEquals("P07001", assets.getStringExtra("prdCode"));
        // The default is true, so this passes only if isNewUser was stored as false.
        assertFalse(PrefsUtils.getBoolean("isNewUser", true));
        assertTrue(invest.isFinishing());
        // Both messages lead back to the detail screen for P07001, even though the invest screen
        // is already finishing.
        for (String message : new String[]{"继续投资", "购买失败"}) {
            page.send("{\"className\":\"" + message + "\",\"comFrom\":\"\"}");
            shadowOf(Looper.getMainLooper()).idle();
            Intent detail = next(invest);
            assertEquals(ProductDetailActivity.class.getName(), target(detail));
            assertEquals("P07001", detail.getStringExtra("prdCode"));
        }

        // The server: remainder and balance lower by 500, the investment with its coupon.
        assertEquals(new BigDecimal(remainBefore).subtract(new BigDecimal("500")),
                new BigDecimal(product("P07001").get("remainAmount").getAsString()));
        // Together with the remainder check, the balance going from 5000 to 4500.00 shows that the
        // refused 6000 attempt changed nothing.
        assertEquals("4500.00", api("/customer/personalAccount", "cusCode", c[1])
                .getAsJsonObject("personalAccount").get("strBalanceAmount").getAsString());
        // The first entry of the status-0 investment list is this purchase, with the 500.00 amount
        // and its 0.005 coupon.
        JsonObject held = api("/investment/newMyInvestments", "cusCode", c[1], "status", "0", "pageIndex", "1", "pageSize", "10")
                .getAsJsonObject("investmentList").getAsJsonArray("dataList").get(0).getAsJsonObject();
        assertEquals("月月喜001", held.get("prdName").getAsString());
        assertEquals("500.00", held.get("strTrdAmount").getAsString());
        assertEquals("0.005", held.get("cpnInfo").getAsString());
    }
}
