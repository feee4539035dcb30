/*
 * Walks the recharge, withdraw, card-binding and real-name screens under Robolectric for customers
 * whose state is moved on directly: customer registers and logs in, verify passes real-name, and
 * recharge adds money and binds a card, each by answering the service's form through
 * TestSupport.submitForm. A test then taps an entry, and the wait helpers poll with
 * TestSupport.idleUntil because screens load in the background. PrefsUtils values such as cusCode,
 * zkp and type_name are set by the test and read back after a tap to see which path a screen took.
 * WebView screens are driven by answer, which submits the page's own form and replays the result
 * URL into its WebViewClient, and by bridge, which posts a message to the page's JavaScript
 * interface.
 */
package com.seldefen.android.ui;

import static com.seldefen.android.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.TestSupport;
import com.seldefen.android.api.ProductService;
import com.seldefen.android.api.ProductServiceImpl;
import com.seldefen.android.api.request.CityInfo;
import com.seldefen.android.api.request.HintInfo;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.TimeRangeInfo;
import com.seldefen.android.ui.activity.AccountOverViewActivity;
import com.seldefen.android.ui.activity.AddMoneyActivity;
import com.seldefen.android.ui.activity.BankBindActivity;
import com.seldefen.android.ui.activity.BankCardsNoActivity;
import com.seldefen.android.ui.activity.GetMoneyActivity;
import com.seldefen.android.ui.activity.GetMoneyOtherActivity;
import com.seldefen.android.ui.activity.IdentifyActivity;
import com.seldefen.android.ui.activity.MainActivity;
import com.seldefen.android.ui.activity.MyBankCardsActivity;
import com.seldefen.android.ui.activity.NBindActivity;
import com.seldefen.android.ui.activity.NoMoneyActivity;
import com.seldefen.android.ui.activity.ProductDetailActivity;
import com.seldefen.android.ui.activity.TradeDetailsActivity;
import com.seldefen.android.ui.activity.UserDetailActivity;
import com.seldefen.android.ui.activity.YBindActivity;
import com.seldefen.android.util.PrefsUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J23–J29: recharge entries, recharge with a bound card, binding a card through the first
 * recharge, withdraw, the no-money screen, real-name verification and the bank-card grid cell.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    private final ProductService service = new ProductServiceImpl();

    @Before
    public void setUp() {
        TestSupport.server();
    }

    // ------------------------------------------------------------------ customer state

    /** Registers a new customer through the stand-in and stores cusCode/username as a login does. */
    private String customer() throws Exception {
        String[] customer = TestSupport.register();
        TestSupport.logIn(customer);
        // Element 1 of the register result is the cusCode the set-up helpers send.
        return customer[1];
    }

    private static String idNumber() {
        // Nine random digits from 100000000 to 999999998 followed by "11000000X" give an
        // 18-character number ending in X, e.g. 123456789 → "12345678911000000X"; a fresh one per
        // call keeps customers from sharing a verified number.
        return String.valueOf(100000000L + (long) (Math.random() * 899999999L)) + "11000000X";
    }

    private void verify(String cus) throws Exception {
        CityInfo info = new CityInfo();
        info.cusCode = cus;
        info.realName = "张三";
        info.idNum = idNumber();
        // Answering the verifyRealName form "yes" is what marks the customer as verified.
        TestSupport.submitForm(service.verifyRealName(info).identify.getBody().getForm(), "yes");
    }

    /** Recharges through the stand-in's form; binds CMB card 6225880012345678 when none is bound. */
    private void recharge(String cus, String amount) throws Exception {
        TimeRangeInfo info = new TimeRangeInfo();
        info.cusCode = cus;
        info.amount = amount;
        // The bankCode and cardNo pairs go with the form; the card's last four digits, 5678, are
        // what the card screens later show.
        TestSupport.submitForm(service.recharge(info).addMoney.getBody().getForm(), "yes",
                "bankCode", "CMB", "cardNo", "6225880012345678");
    }

    private String balance(String cus) {
        HintInfo info = new HintInfo();
        info.cusCode = cus;
        // The server's formatted string, e.g. "350.50" after recharges of 100 and 250.5.
        return service.fetchAccountOverview(info).accountOverview.getBody().getPersonalAccount().getStrBalanceAmount();
    }

    // ------------------------------------------------------------------ screens

    private static Intent next(Activity from) {
        // A lambda cannot assign a local, so the intent is carried out through an AtomicReference.
        AtomicReference<Intent> next = new AtomicReference<>();
        assertTrue("no screen opened", TestSupport.idleUntil(() -> {
            // Each poll pops the next started intent, so the first non-null one is kept; after 5 s
            // the test fails with "no screen opened".
            next.set(shadowOf(from).getNextStartedActivity());
            return next.get() != null;
        }, 5000));
        return next.get();
    }

    private static void opens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void toast(String text) {
        // Polled because the toast comes after a background request returns; the failure message
        // names the toast awaited.
        assertTrue("toast " + text, TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    private static Dialog dialog() {
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return ShadowDialog.getLatestDialog();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        // This overload, picked by argument order, checks the intent's target class before
        // starting it.
        opens(screen, intent);
        return start(screen, intent);
    }

    /** MainActivity on the Mine tab, as the login leaves it. */
    private static MainActivity mine() {
        return start(MainActivity.class, new Intent().putExtra("4", "hah"));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The page's form answered, its result URL shown to the screen's WebView client. */
    private static WebView answer(Activity a, String answer, String... fields) throws Exception {
        WebView web = a.findViewById(R.id.wv);
        // Takes the HTML the screen last loaded with loadDataWithBaseURL, answers its form with
        // the given answer and field pairs, and gets back the URL the form leads to.
        String url = TestSupport.submitForm(shadowOf(web).getLastLoadDataWithBaseURL().data, answer, fields);
        // Handing the URL to the screen's own WebViewClient runs the screen's routing for it; the
        // next line checks the client then loaded it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    /** A bridge message from the page, as its button sends it. */
    private static void bridge(WebView web, String className) throws Exception {
        // The interface object's class is not visible to the test, so send is looked up and
        // invoked by reflection with the JSON a page button posts: the chosen className and an
        // empty comFrom.
        Object channel = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
        channel.getClass().getMethod("send", String.class)
                .invoke(channel, "{\"className\":\"" + className + "\",\"comFrom\":\"\"}");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void rechargeEntriesRouteByRealNameAndCard() throws Exception {
        String cus = customer();
        MainActivity main = mine();
        // Before real-name the recharge entry shows a prompt; its btn2 opens IdentifyActivity and
        // stores type_name "2", which the real-name test shows later routes a finished
        // verification to NBindActivity.
        main.findViewById(R.id.tv_cz).performClick();
        Dialog prompt = dialog();
        prompt.findViewById(R.id.btn2).performClick();
        opens(IdentifyActivity.class, next(main));
        assertEquals("2", PrefsUtils.getString("type_name", ""));

        verify(cus);
        main.findViewById(R.id.tv_cz).performClick();
        // Verified but with no card, the entry opens NBindActivity and zkp becomes "1".
        opens(NBindActivity.class, next(main));
        assertTrue(TestSupport.idleUntil(() -> "1".equals(PrefsUtils.getString("zkp", "")), 2000));

        // Laid out before onResume starts the load, as on a device where the first frame comes first.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, new Intent()
                .putExtra("prdCode", "P07001")).create().start().postCreate(null).visible().resume().postResume().get();
        // The join button reads "立即加入" only once the product has loaded; tapping it and confirming
        // takes a verified customer without a card to NBindActivity with zkp
        // "ProductDetailActivity".
        assertTrue(TestSupport.idleUntil(() -> text(detail, R.id.status).equals("立即加入"), 5000));
        detail.findViewById(R.id.status).performClick();
        dialog().findViewById(R.id.myalertdialog_confirm).performClick();
        opens(NBindActivity.class, next(detail));
        assertTrue(TestSupport.idleUntil(() -> "ProductDetailActivity".equals(PrefsUtils.getString("zkp", "")), 2000));

        // Recharging binds the card, so the overview's entry now opens YBindActivity with the bank
        // name, the last four digits of 6225880012345678 and the amount "100000".
        recharge(cus, "100");
        AccountOverViewActivity overview = start(AccountOverViewActivity.class, new Intent());
        overview.findViewById(R.id.overview_recharge).performClick();
        Intent bound = next(overview);
        opens(YBindActivity.class, bound);
        assertEquals("招商银行", bound.getStringExtra("name"));
        assertEquals("5678", bound.getStringExtra("num"));
        assertEquals("100000", bound.getStringExtra("amount"));
        assertTrue(TestSupport.idleUntil(() -> "AccountOverViewActivity".equals(PrefsUtils.getString("zkp", "")), 2000));

        // An empty cusCode gives the datazou toast; an unknown code gives "用户不存在，请重新登录".
        PrefsUtils.putString("cusCode", "");
        overview.findViewById(R.id.overview_recharge).performClick();
        toast(overview.getString(R.string.datazou));
        PrefsUtils.putString("cusCode", "C-unknown");
        main.findViewById(R.id.tv_cz).performClick();
        toast("用户不存在，请重新登录");
    }

    @Test
    public void rechargeWithBoundCardRaisesBalance() throws Exception {
        String cus = customer();
        verify(cus);
        recharge(cus, "100");
        PrefsUtils.putString("zkp", "1");
        YBindActivity bind = start(YBindActivity.class, new Intent().putExtra("name", "招商银行")
                .putExtra("num", "5678").putExtra("uri", "").putExtra("amount", "100000"));
        assertEquals("招商银行", text(bind, R.id.id2));
        assertEquals("尾号5678", text(bind, R.id.id3));
        assertEquals("100000", text(bind, R.id.tv_ed));
        bind.findViewById(R.id.btn_add).performClick();
        // The empty amount is refused, then 200000 is refused as above 100000 for one recharge.
        toast("充值金额不能为空");

        type(bind, R.id.et_money, "200000");
        bind.findViewById(R.id.btn_add).performClick();
        toast("单笔充值不能超过100000元");

        type(bind, R.id.et_money, "50");
        bind.findViewById(R.id.btn_add).performClick();
        // A valid amount opens AddMoneyActivity; answering its form "no" leads to a rechargeFail
        // page, and the page's "充值失败" message finishes the screen.
        AddMoneyActivity failed = start(next(bind), AddMoneyActivity.class);
        assertTrue(shadowOf(answer(failed, "no")).getLastLoadedUrl().contains("rechargeFail"));
        bridge((WebView) failed.findViewById(R.id.wv), "充值失败");
        assertTrue(TestSupport.idleUntil(failed::isFinishing, 5000));

        // After this succeeds the balance is 100 + 250.5 = 350.50.
        type(bind, R.id.et_money, "250.5");
        bind.findViewById(R.id.btn_add).performClick();
        AddMoneyActivity page = start(next(bind), AddMoneyActivity.class);
        WebView web = answer(page, "yes");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("rechargeSuccess"));
        assertEquals("350.50", balance(cus));

        bridge(web, "查看充值结果");
        Intent result = next(page);
        opens(TradeDetailsActivity.class, result);
        assertEquals("充值", result.getStringExtra("jylx00"));
        // The amount is passed exactly as typed, "250.5", not reformatted.
        assertEquals("250.5", result.getStringExtra("jyje00"));
        // "TestViewController" and the iv view both lead to MainActivity, and the recharge screen
        // stays open after either.
        bridge(web, "TestViewController");
        opens(MainActivity.class, next(page));
        page.findViewById(R.id.iv).performClick();
        opens(MainActivity.class, next(page));
        assertTrue(!page.isFinishing());
    }

    @Test
    public void firstRechargeBindsCardAndBankBindRoutes() throws Exception {
        String cus = customer();
        // Before real-name, the recharge button shows an AlertDialog whose positive button opens
        // IdentifyActivity.
        BankBindActivity bankBind = start(BankBindActivity.class, new Intent());
        bankBind.findViewById(R.id.btn_cz).performClick();
        AlertDialog prompt = (AlertDialog) dialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        opens(IdentifyActivity.class, next(bankBind));

        verify(cus);
        bankBind.findViewById(R.id.btn_cz).performClick();
        // Verified with no card, the button opens NBindActivity, which refuses an empty amount
        // before opening the payment page.
        NBindActivity nbind = start(next(bankBind), NBindActivity.class);
        nbind.findViewById(R.id.bt_cz).performClick();
        toast("充值金额不能为空");
        type(nbind, R.id.et_money, "300");
        nbind.findViewById(R.id.bt_cz).performClick();
        AddMoneyActivity page = start(next(nbind), AddMoneyActivity.class);
        // With no card bound the payment form has a cardNo field, so answering it with bankCode
        // and cardNo binds one; the balance becomes 300.00.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data.contains("cardNo"));
        answer(page, "yes", "bankCode", "ICBC", "cardNo", "6222020200001234");
        assertEquals("300.00", balance(cus));

        bankBind.findViewById(R.id.btn_cz).performClick();
        opens(YBindActivity.class, next(bankBind));
    }

    @Test
    public void withdrawRoutesChecksAndLowersBalance() throws Exception {
        String cus = customer();
        // With no card bound the withdraw screen shows none; its card load ends without a crash.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The default handler is swapped to collect uncaught exceptions from any thread and is
        // restored in finally even if the assertion fails.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            start(GetMoneyActivity.class, new Intent().putExtra("YEMONEY", "0.00"));
            // idleUntil turns true as soon as a crash is collected within 2 s, so assertFalse
            // passes only if none was; the message lists what was thrown.
            assertFalse(String.valueOf(crashes), TestSupport.idleUntil(() -> !crashes.isEmpty(), 2000));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        MainActivity main = mine();
        // Unverified, the withdraw entry shows a dialog and stores type_name "3".
        main.findViewById(R.id.tv_catchmoney).performClick();
        dialog();
        assertEquals("3", PrefsUtils.getString("type_name", ""));

        verify(cus);
        main.findViewById(R.id.tv_catchmoney).performClick();
        // Verified but not yet recharged, withdraw opens NoMoneyActivity.
        opens(NoMoneyActivity.class, next(main));

        recharge(cus, "1234.5");
        main.findViewById(R.id.tv_catchmoney).performClick();
        Intent intent = next(main);
        // After recharging 1234.5 the entry passes the balance with grouping, "1,234.50", in
        // YEMONEY.
        assertEquals("1,234.50", intent.getStringExtra("YEMONEY"));
        AccountOverViewActivity overview = start(AccountOverViewActivity.class, new Intent());
        overview.findViewById(R.id.overview_withdraw).performClick();
        Intent fromOverview = next(overview);
        opens(GetMoneyActivity.class, fromOverview);
        assertTrue(TestSupport.idleUntil(() -> "AccountOverViewActivity".equals(PrefsUtils.getString("zkp", "")), 2000));

        GetMoneyActivity withdraw = start(intent, GetMoneyActivity.class);
        assertEquals("1,234.50", text(withdraw, R.id.et_money));
        // The card loads in the background; id3 reads "尾号" plus the last four digits once it
        // arrives.
        assertTrue(TestSupport.idleUntil(() -> text(withdraw, R.id.id3).equals("尾号5678"), 5000));
        assertEquals("招商银行", text(withdraw, R.id.id2));
        withdraw.findViewById(R.id.btn_add).performClick();
        // Empty amount gives txjebnwk; 1234.51 is 0.01 over the balance and gives yebzwftx; a lone
        // "." gets the same toast as an empty amount.
        toast(withdraw.getString(R.string.txjebnwk));
        type(withdraw, R.id.et_money1, "1234.51");
        withdraw.findViewById(R.id.btn_add).performClick();
        toast(withdraw.getString(R.string.yebzwftx));
        type(withdraw, R.id.et_money1, ".");
        withdraw.findViewById(R.id.btn_add).performClick();
        toast(withdraw.getString(R.string.txjebnwk));

        type(withdraw, R.id.et_money1, "1000");
        withdraw.findViewById(R.id.btn_add).performClick();
        // A valid 1000 opens GetMoneyOtherActivity; a "yes" answer ends on withdrawalsSuccess and
        // leaves 1234.50 − 1000 = 234.50.
        GetMoneyOtherActivity page = start(next(withdraw), GetMoneyOtherActivity.class);
        WebView web = answer(page, "yes");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("withdrawalsSuccess"));
        assertEquals("234.50", balance(cus));
        bridge(web, "TestViewController");
        // From the withdraw result, "TestViewController" returns to the account overview, whereas
        // the recharge page went to MainActivity.
        opens(AccountOverViewActivity.class, next(page));
    }

    @Test
    public void noMoneyLeadsToRecharge() throws Exception {
        String cus = customer();
        NoMoneyActivity noMoney = start(NoMoneyActivity.class, new Intent().putExtra("uTOn", "yaya"));
        noMoney.findViewById(R.id.btn_add).performClick();
        // Unverified, the button shows an AlertDialog whose message is the smstr string.
        assertEquals(noMoney.getString(R.string.smstr), shadowOf((AlertDialog) dialog()).getMessage().toString());

        verify(cus);
        noMoney.findViewById(R.id.btn_add).performClick();
        // Verified without a card the button opens NBindActivity; after a recharge it opens
        // YBindActivity with the last four digits and stores zkp "1".
        opens(NBindActivity.class, next(noMoney));

        recharge(cus, "10");
        noMoney.findViewById(R.id.btn_add).performClick();
        Intent bound = next(noMoney);
        opens(YBindActivity.class, bound);
        assertEquals("5678", bound.getStringExtra("num"));
        assertTrue(TestSupport.idleUntil(() -> "1".equals(PrefsUtils.getString("zkp", "")), 2000));
    }

    @Test
    public void realNameChecksThenVerifiesAndReturnsByTarget() throws Exception {
        String cus = customer();
        IdentifyActivity identify = start(IdentifyActivity.class, new Intent());
        // Each case is name, id number and the resource name of the toast it must raise, resolved
        // with getIdentifier; e.g. "张3" with "110" gives nameerror, a 17-digit number gives
        // iderror.
        String[][] cases = {{"", "", "namerror"}, {"张三", "", "num_id_no"}, {"张3", "110", "nameerror"},
                {"张三", "11010119900101123", "iderror"}};
        for (String[] c : cases) {
            type(identify, R.id.et_name, c[0]);
            type(identify, R.id.et_id, c[1]);
            identify.findViewById(R.id.tv_yes).performClick();
            toast(identify.getString(identify.getResources().getIdentifier(c[2], "string", identify.getPackageName())));
        }

        String id = idNumber();
        type(identify, R.id.et_name, "李四");
        type(identify, R.id.et_id, id);
        identify.findViewById(R.id.tv_yes).performClick();
        // A random valid number opens UserDetailActivity; answering "yes" ends on
        // realNameAuthSuccess and the server's tpStatus becomes 1.
        UserDetailActivity page = start(next(identify), UserDetailActivity.class);
        WebView web = answer(page, "yes");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("realNameAuthSuccess"));
        NicknameInfo info = new NicknameInfo();
        info.cusCode = cus;
        assertEquals(1, service.fetchPersonalDetail(info).personalDetail.getBody().getCustInfo().getTpStatus());

        // With zkp "1" and type_name "2" stored, the result page's "TestViewController" message
        // opens NBindActivity with uTOnb "wawa".
        PrefsUtils.putString("zkp", "1");
        PrefsUtils.putString("type_name", "2");
        bridge(web, "TestViewController");
        Intent target = next(page);
        opens(NBindActivity.class, target);
        assertEquals("wawa", target.getStringExtra("uTOnb"));

        // A second customer now logs in while the same name and number are still typed, so
        // submitting again is refused with "该身份证已被认证".
        customer();
        identify.findViewById(R.id.tv_yes).performClick();
        toast("该身份证已被认证");
    }

    @Test
    public void bankCardCellShowsCardOrNoCardOrPrompt() throws Exception {
        String cus = customer();
        MainActivity main = mine();
        GridView grid = main.findViewById(R.id.gv);
        // Grid position 4 is the bank-card cell; unverified it shows a dialog.
        grid.performItemClick(null, 4, 4);
        dialog();

        verify(cus);
        grid.performItemClick(null, 4, 4);
        // Verified without a card it opens BankCardsNoActivity; with a card, MyBankCardsActivity
        // shows the bank name and last four digits.
        opens(BankCardsNoActivity.class, next(main));

        recharge(cus, "10");
        grid.performItemClick(null, 4, 4);
        MyBankCardsActivity card = start(next(main), MyBankCardsActivity.class);
        assertEquals("招商银行", text(card, R.id.tv1));
        assertEquals("5678", text(card, R.id.tv11));

        PrefsUtils.putString("cusCode", "");
        // An empty cusCode gives the datanull toast.
        grid.performItemClick(null, 4, 4);
        toast(main.getString(R.string.datanull));
    }
}
