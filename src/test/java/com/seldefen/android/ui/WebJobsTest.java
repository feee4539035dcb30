/*
 * Drives the recommend and share flow, the discover tab and the fixed web screens through
 * Robolectric, checking which activity each click or page message starts, which URL each WebView
 * loads and which toast a share ends with. Within a test the order of steps matters. The guest
 * steps run before logIn, and the successful shares run only after installWeChat has made a share
 * target resolvable. Page messages reach a screen through sendFromPage, which calls the object the
 * screen registered under BRIDGE. Shares are tapped through share, which returns the toast the tap
 * produces. startedClass and getNextStartedActivity each take one intent from an activity's queue
 * of started intents, so each assertion consumes the start caused by the step just before it.
 */
package com.seldefen.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.TestSupport;
import com.seldefen.android.api.ProductServiceImpl;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.ui.activity.AboutUsActivity;
import com.seldefen.android.ui.activity.BannerDetailsActivity;
import com.seldefen.android.ui.activity.ContactServiceActivity;
import com.seldefen.android.ui.activity.DiscoverMoreActivity;
import com.seldefen.android.ui.activity.HelpCenterActivity;
import com.seldefen.android.ui.activity.LoginActivity;
import com.seldefen.android.ui.activity.MainActivity;
import com.seldefen.android.ui.activity.ProductAgreementActivity;
import com.seldefen.android.ui.activity.RecommendActivity;
import com.seldefen.android.ui.activity.RegularActivity;
import com.seldefen.android.ui.activity.SafeActivity_;
import com.seldefen.android.ui.activity.XXPLActivity;
import com.seldefen.android.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J38 recommend/share, J42 discover tab, J43 the fixed web pages. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * Name of the JavaScript interface the screens register on their WebView; sendFromPage looks
     * the object up by this name.
     */
    private static final String BRIDGE = "WebViewJavascriptBridge";

    @Before
    public void setUp() {
        // Runs before each test, so every test finds the server that TestSupport.server() sets up
        // before any screen is built.
        TestSupport.server();
    }

    /** Registers a new customer through the stand-in and leaves the Prefs a login leaves; returns the rcmCode. */
    private static String logIn() throws Exception {
        String[] customer = TestSupport.register();
        TestSupport.logIn(customer);
        NicknameInfo who = new NicknameInfo();
        // register returns the new customer's fields, and index 1 is read as the cusCode for the
        // detail request.
        who.cusCode = customer[1];
        // The rcmCode is read back from the personal detail because the shared links are expected
        // to end with it.
        return new ProductServiceImpl().fetchPersonalDetail(who).personalDetail.getBody().getCustInfo().getrcmCode();
    }

    /** Makes an app that takes ACTION_SEND text resolvable as WeChat. */
    private static void installWeChat() {
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareUI");
        // The activity is added first and the filter is then attached to it, so that resolving a
        // plain-text ACTION_SEND finds this component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(weChat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        // startActivity resolves an implicit intent only to filters that carry CATEGORY_DEFAULT,
        // so without this line the send would still find no target.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType declares a checked exception for a malformed type; wrapping it means the
            // helper needs no throws clause.
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(weChat, filter);
    }

    private static String startedClass(Activity activity) {
        // getNextStartedActivity removes the oldest queued intent, so a second call sees the next
        // start; when nothing was started it returns null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps a platform in the share sheet last shown and waits for the outcome toast. */
    private static String share(int platform) {
        // The sheet must be the dialog opened most recently, so callers open it immediately before
        // calling.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Clearing old toasts makes the wait below end only on the toast this tap causes;
        // otherwise a toast left by an earlier share would satisfy it at once.
        ShadowToast.reset();
        sheet.findViewById(platform).performClick();
        // The sheet has to close on the tap itself, before any outcome is reported.
        assertFalse(sheet.isShowing());
        // The outcome arrives later, so this waits through TestSupport.idleUntil until a toast
        // exists, with 5000 as the limit; not getting a toast fails the test.
        assertTrue(TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        return ShadowToast.getTextOfLatestToast();
    }

    private static void sendFromPage(WebView page, String message) {
        Object channel = shadowOf(page).getJavascriptInterface(BRIDGE);
        try {
            // The bridge object's class is not visible here, so its public send(String) is looked
            // up and invoked by reflection, the way page script would call it.
            channel.getClass().getMethod("send", String.class).invoke(channel, message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A condition that never holds, with a limit of 0, gives the work the message posted its
        // turn before the caller checks what was started.
        TestSupport.idleUntil(() -> false, 0);
    }

    @Test
    public void recommendFromHomeAndGridSharesOwnReferrerLink() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl20).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(main));
        // As a guest, the rl20 entry opens login and stores "hftola" under HFtoLA.
        assertEquals("hftola", PrefsUtils.getString("HFtoLA", ""));

        // Logged out the share request carries an empty cusCode: the server's refusal is shown.
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        recommend.findViewById(R.id.recommend).performClick();
        assertEquals("用户不存在，请重新登录", share(R.id.recommend_weixin));

        String rcmCode = logIn();
        // Prefs now hold a login, so the same entry, and grid item 3 below, open the recommend
        // screen instead of login.
        main.findViewById(R.id.rl20).performClick();
        assertEquals(RecommendActivity.class.getName(), startedClass(main));
        GridView grid = (GridView) main.findViewById(R.id.gv);
        // Position 3 and id 3 select the fourth cell of the grid.
        grid.performItemClick(null, 3, 3);
        assertEquals(RecommendActivity.class.getName(), startedClass(main));

        recommend.findViewById(R.id.recommend).performClick();
        // The user is logged in, but no app resolves the send, so the share reports failure rather
        // than a server refusal.
        assertEquals("WEIXIN 分享失败啦", share(R.id.recommend_weixin));

        installWeChat();
        recommend.findViewById(R.id.recommend).performClick();
        assertEquals("WEIXIN_CIRCLE 分享成功啦", share(R.id.recommend_weixincircle));
        // The share intent is read from recommend's queue, because the sheet was opened and tapped
        // on that screen.
        Intent sent = shadowOf(recommend).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("理财就上【示例财富】\n财富之旅，即刻开启\n"));
        // The link points to /views/common/register.html and carries the rcmCode that logIn
        // returned.
        assertTrue(text, text.endsWith(MyApplication.baseUrl + "/views/common/register.html?sh=false&rcmCode=" + rcmCode));
    }

    @Test
    public void bannerPageSendsGuestToLoginAndSharesForCustomer() throws Exception {
        String url = MyApplication.baseUrl + "/views/activity/invite.html?&sh=false";
        // The banner screen takes its page URL from the extra bd and its title from titleD.
        BannerDetailsActivity banner = Robolectric.buildActivity(BannerDetailsActivity.class,
                new Intent().putExtra("bd", url).putExtra("titleD", "邀请好友")).setup().get();
        WebView page = banner.findViewById(R.id.wv);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals("邀请好友", ((TextView) banner.findViewById(R.id.tv_tit)).getText().toString());

        // A message without the share request leaves a guest on the page.
        sendFromPage(page, "{\"className\":\"/views/activity/newcomer.html\"}");
        // A null here shows that a message with only className started nothing for a guest.
        assertEquals(null, shadowOf(banner).getNextStartedActivity());
        // The shareInviteFriend key is what starts sharing; for a guest it opens login instead and
        // stores "bda" under BDA.
        sendFromPage(page, "{\"shareInviteFriend\":\"shareInviteFriend\"}");
        assertEquals(LoginActivity.class.getName(), startedClass(banner));
        assertEquals("bda", PrefsUtils.getString("BDA", ""));

        String rcmCode = logIn();
        installWeChat();
        // Once logged in, the same message opens the share sheet itself, so share() can tap it
        // without a click first.
        sendFromPage(page, "{\"shareInviteFriend\":\"shareInviteFriend\"}");
        assertEquals("WEIXIN 分享成功啦", share(R.id.recommend_weixin));
        String text = shadowOf(banner).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("理财就上【示例平台】\n"));
        // This page's link uses /views/register.html, unlike the recommend screen's
        // /views/common/register.html, and its text opens with a different first line.
        assertTrue(text, text.endsWith(MyApplication.baseUrl + "/views/register.html?sh=false&rcmCode=" + rcmCode));
    }

    @Test
    public void discoverTabOpensPagesItsPageNames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb3 switches to the discover tab, and idling lets the tab load its WebView before the
        // WebView is checked.
        main.findViewById(R.id.rb3).performClick();
        TestSupport.idleUntil(() -> false, 0);
        WebView page = main.findViewById(R.id.webview);
        assertTrue(page.isShown());
        assertEquals(MyApplication.baseUrl + "/views/activity/discoveryInner.html?sh=false", shadowOf(page).getLastLoadedUrl());

        // A plain message that is not JSON starts nothing.
        sendFromPage(page, "Hello from JS button");
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // A message with className opens DiscoverMoreActivity, and comFrom becomes that screen's
        // title.
        sendFromPage(page, "{\"className\":\"/views/activity/invite.html\",\"comFrom\":\"邀请好友\"}");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DiscoverMoreActivity.class.getName(), open.getComponent().getClassName());

        // The intent that main started is handed to buildActivity, so the new screen gets exactly
        // those extras.
        DiscoverMoreActivity more = Robolectric.buildActivity(DiscoverMoreActivity.class, open).setup().get();
        assertEquals("邀请好友", ((TextView) more.findViewById(R.id.webview_title)).getText().toString());
        WebView morePage = more.findViewById(R.id.webview);
        // The relative className is appended to baseUrl, followed by ?sh=false.
        assertEquals(MyApplication.baseUrl + "/views/activity/invite.html?sh=false", shadowOf(morePage).getLastLoadedUrl());
        more.findViewById(R.id.backoff).performClick();
        assertTrue(more.isFinishing());

        String absolute = MyApplication.baseUrl + "/views/common/security.html?sh=false";
        DiscoverMoreActivity full = Robolectric.buildActivity(DiscoverMoreActivity.class,
                new Intent().putExtra("url", absolute).putExtra("name", "安全保障")).setup().get();
        // When the url extra is already absolute, it is loaded unchanged, and no second ?sh=false
        // is added.
        assertEquals(absolute, shadowOf((WebView) full.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void fixedPagesLoadTheirPathsAndCloseOnBack() {
        // Each row holds the activity class, the WebView id, the back button id and the expected
        // URL. The rows cover two layouts, webview/backoff and wv/iv. RegularActivity loads a
        // bundled asset rather than a server page.
        Object[][] pages = {
                {AboutUsActivity.class, R.id.webview, R.id.backoff, MyApplication.baseUrl + "/views/common/aboutUs.html?sh=false"},
                {HelpCenterActivity.class, R.id.webview, R.id.backoff, MyApplication.baseUrl + "/views/helpCenter.html?sh=false"},
                {ContactServiceActivity.class, R.id.webview, R.id.backoff, MyApplication.baseUrl + "/views/common/contactService.html?sh=false"},
                {XXPLActivity.class, R.id.wv, R.id.iv, MyApplication.baseUrl + "/views/common/infoDisclosure.html?sh=false"},
                {SafeActivity_.class, R.id.wv, R.id.iv, MyApplication.baseUrl + "/views/common/security.html?sh=false"},
                {RegularActivity.class, R.id.wv, R.id.iv, "file:///android_asset/registerAgreement.html"},
        };
        for (Object[] p : pages) {
            // The table stores each class as Object, so the cast to Class<? extends Activity> is
            // unchecked.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) p[0]).setup().get();
            assertEquals(p[3], shadowOf((WebView) screen.findViewById((Integer) p[1])).getLastLoadedUrl());
            screen.findViewById((Integer) p[2]).performClick();
            // The failure message names the screen whose back button did not finish it.
            assertTrue(p[0] + " stays open", screen.isFinishing());
        }

        // The agreement URL starts from resourcePath, not baseUrl, and takes cusCode from the
        // Prefs and prdCode and trdNum from the extras.
        PrefsUtils.putString("cusCode", "C1");
        ProductAgreementActivity agreement = Robolectric.buildActivity(ProductAgreementActivity.class,
                new Intent().putExtra("prdCode", "P30001").putExtra("trdNum", "T9")).setup().get();
        WebView page = agreement.findViewById(R.id.webview);
        assertEquals(MyApplication.resourcePath + "/product/agrHtml/?prdCode=P30001&cusCode=C1&trdNum=T9", shadowOf(page).getLastLoadedUrl());
        // Calling the WebViewClient directly acts as a navigation inside the page; an aboutUs link
        // sends the user to MainActivity and asks for its home fragment.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, MyApplication.baseUrl + "/views/common/aboutUs.html");
        Intent home = shadowOf(agreement).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("homeFragment", home.getStringExtra("whichFragment"));
        agreement.findViewById(R.id.backoff).performClick();
        assertTrue(agreement.isFinishing());
    }
}
