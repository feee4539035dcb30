/*
 * Drives the login, registration, password reset, logout and password change screens under
 * Robolectric by typing into EditTexts and clicking views, then reads back toasts, saved
 * preferences and the next started activity. Accounts are created through the register screen
 * itself, so most tests depend on registration working first. Clicks start background work, so
 * toastAfter clears ShadowToast and then waits through TestSupport.idleUntil for up to five
 * seconds. PrefsUtils keeps the user state (username, cusCode, gesturepwd) that screens share, so
 * tests blank or seed those keys before acting and check them afterwards.
 */
package com.seldefen.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.TestSupport;
import com.seldefen.android.api.ProductServiceImpl;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.ui.activity.CatchPwdActivity;
import com.seldefen.android.ui.activity.ChangePasswordActivity;
import com.seldefen.android.ui.activity.LoginActivity;
import com.seldefen.android.ui.activity.MainActivity;
import com.seldefen.android.ui.activity.RegisterActivity;
import com.seldefen.android.ui.activity.SZGestureActivity;
import com.seldefen.android.ui.activity.SafeActivity;
import com.seldefen.android.util.PrefsUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J6 login, J7 register, J8 reset password, J11 logout, J41 change password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before every test; each test registers its own mobile number, so no test reuses another
     * test's account.
     */
    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Loads a string resource, so the expected toasts follow the app's own strings.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and returns the toast it leads to (after background work), or null. */
    private static String toastAfter(Activity activity, int id) {
        // Cleared first so that a toast left by an earlier click cannot end the wait; if no toast
        // comes within 5000 ms, the result is null.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Pops the next started activity from the shadow, so each call uses up one intent; returns
     * null when nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** J7 without referrer: a new account as the register screen makes it. */
    private static void register(String mobile, String password) {
        // setup() runs the activity from create through resume before anything is typed.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_regist_phone, mobile);
        assertEquals(str(R.string.sms_yes), toastAfter(reg, R.id.tv_getData));
        // The SMS code is read back from TestSupport for this mobile with the value "3"; the reset
        // test asks with "4" instead.
        type(reg, R.id.et_yz, TestSupport.smsCode(mobile, "3"));
        type(reg, R.id.et_password, password);
        assertEquals(str(R.string.register_yes), toastAfter(reg, R.id.btn_regist_one));
    }

    /** J6: returns the login screen after its button was pressed with these inputs. */
    private static LoginActivity login(String mobile, String password, String expectedToast) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pwd, password);
        // A non-null expectedToast means the login must fail with exactly that toast; null means
        // success, which is shown by the activity finishing within 5000 ms, and the test fails
        // otherwise.
        if (expectedToast != null) {
            assertEquals(expectedToast, toastAfter(login, R.id.btn_login));
        } else {
            login.findViewById(R.id.btn_login).performClick();
            assertTrue(TestSupport.idleUntil(login::isFinishing, 5000));
        }
        return login;
    }

    @Test
    public void loginChecksInputsAndRoutesByGesture() {
        register("13900000601", "abc123");
        // Registration saved the new user, so both keys are blanked to log in from a signed-out
        // state.
        PrefsUtils.putString("username", "");
        PrefsUtils.putString("cusCode", "");

        // Input checks in turn: empty mobile, empty password, a digits-only password, then a
        // mobile starting with 12, each with its own resource toast.
        login("", "abc123", str(R.string.login_activity_nophonenum));
        login("13900000601", "", str(R.string.login_activity_nophonepwd));
        login("13900000601", "123456", str(R.string.errorce));
        login("12900000601", "abc123", str(R.string.phoneerrors));
        // A well-formed but wrong password gets the server's message, leaves cusCode empty and
        // keeps the screen open.
        LoginActivity wrong = login("13900000601", "abc124", "用户名或密码错误");
        assertFalse(wrong.isFinishing());
        assertEquals("", PrefsUtils.getString("cusCode", ""));

        // Success saves the mobile as username and a cusCode starting with C; with no gesture
        // password stored, the next screen is the gesture setup.
        LoginActivity first = login("13900000601", "abc123", null);
        assertEquals("13900000601", PrefsUtils.getString("username", ""));
        assertTrue(PrefsUtils.getString("cusCode", "").startsWith("C"));
        assertEquals(SZGestureActivity.class.getName(), next(first));

        // Once a gesture password exists, login goes to MainActivity instead, with the extra "4"
        // set to "hah", which the logout test passes in the same way.
        PrefsUtils.putString("gesturepwd", "1235789");
        Intent mine = shadowOf(login("13900000601", "abc123", null)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("hah", mine.getStringExtra("4"));
    }

    @Test
    public void registerChecksInOrderCountsDownAndTakesAReferrer() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView codeButton = reg.findViewById(R.id.tv_getData);
        // A code request with an empty mobile comes first, then one with a ten-digit mobile.
        assertEquals(str(R.string.phonenumno), toastAfter(reg, R.id.tv_getData));
        type(reg, R.id.et_regist_phone, "1390000060");
        assertEquals(str(R.string.phoneerrors), toastAfter(reg, R.id.tv_getData));

        // Submit checks, each with the fields before it filled in.
        type(reg, R.id.et_regist_phone, "");
        // The order runs: mobile empty, code empty, password empty, mobile format, a letters-only
        // password, then the code check; reordering the screen's checks breaks these steps.
        assertEquals(str(R.string.error3), toastAfter(reg, R.id.btn_regist_one));
        type(reg, R.id.et_regist_phone, "1390000060");
        assertEquals(str(R.string.error12), toastAfter(reg, R.id.btn_regist_one));
        type(reg, R.id.et_yz, "12345");
        assertEquals(str(R.string.error11), toastAfter(reg, R.id.btn_regist_one));
        type(reg, R.id.et_password, "abcdef");
        assertEquals(str(R.string.phoneerrors), toastAfter(reg, R.id.btn_regist_one));
        type(reg, R.id.et_regist_phone, "13900000602");
        assertEquals(str(R.string.errorce), toastAfter(reg, R.id.btn_regist_one));
        type(reg, R.id.et_password, "abc123");
        assertEquals(str(R.string.yzerror), toastAfter(reg, R.id.btn_regist_one));

        // A successful code request starts a 60 s countdown and makes the button unclickable.
        assertEquals(str(R.string.sms_yes), toastAfter(reg, R.id.tv_getData));
        assertEquals("已发送60s", codeButton.getText().toString());
        assertFalse(codeButton.isClickable());
        // idleFor moves the main looper clock forward: after 59 s the label reads 1s, and one more
        // second restores the original text and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("已发送1s", codeButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isClickable());

        type(reg, R.id.et_yz, TestSupport.smsCode("13900000602", "3"));
        // Tapping iv_xy1 unticks the agreement, so the submit is refused; tapping tv_iv_xy1 ticks
        // it again.
        reg.findViewById(R.id.iv_xy1).performClick();
        assertEquals("请阅读并同意《用户注册协议》", toastAfter(reg, R.id.btn_regist_one));
        reg.findViewById(R.id.tv_iv_xy1).performClick();
        assertEquals(str(R.string.register_yes), toastAfter(reg, R.id.btn_regist_one));
        assertEquals("13900000602", PrefsUtils.getString("username", ""));
        // Kept as the referrer; its rcmCode is fetched below.
        String referrerCus = PrefsUtils.getString("cusCode", "");
        assertTrue(referrerCus.startsWith("C"));
        assertEquals(SZGestureActivity.class.getName(), next(reg));
        assertTrue(reg.isFinishing());

        // With the referrer row open, the code goes along: an unknown one is refused by the server.
        NicknameInfo who = new NicknameInfo();
        who.cusCode = referrerCus;
        // Reads the referrer's recommendation code directly from ProductServiceImpl, outside any
        // screen.
        String rcmCode = new ProductServiceImpl().fetchPersonalDetail(who).personalDetail.getBody().getCustInfo().getrcmCode();
        RegisterActivity ref = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With this row open, btn_2 is the button that submits, not btn_regist_one.
        ref.findViewById(R.id.rl_tv_tj).performClick();
        type(ref, R.id.et_regist_phone, "13900000603");
        assertEquals(str(R.string.sms_yes), toastAfter(ref, R.id.tv_getData));
        type(ref, R.id.et_yz, TestSupport.smsCode("13900000603", "3"));
        type(ref, R.id.et_password, "abc123");
        type(ref, R.id.et_tjcode, "ZZZZZZZ");
        assertEquals("推荐码不存在", toastAfter(ref, R.id.btn_2));
        type(ref, R.id.et_tjcode, rcmCode);
        assertEquals(str(R.string.register_successful), toastAfter(ref, R.id.btn_2));
        assertEquals("13900000603", PrefsUtils.getString("username", ""));
        // The default is referrerCus, so this passes only if cusCode exists and no longer equals
        // the referrer's, which shows the new account replaced it.
        assertFalse(referrerCus.equals(PrefsUtils.getString("cusCode", referrerCus)));
        assertEquals(SZGestureActivity.class.getName(), next(ref));
    }

    @Test
    public void resetForgottenPasswordWithSmsCodeThenLogIn() {
        register("13900000604", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot-password link only starts CatchPwdActivity; the test builds that screen
        // itself.
        login.findViewById(R.id.tv_catch).performClick();
        assertEquals(CatchPwdActivity.class.getName(), next(login));

        CatchPwdActivity reset = Robolectric.buildActivity(CatchPwdActivity.class).setup().get();
        // An empty mobile is refused; a registered one starts the same 60 s countdown as on
        // registration.
        assertEquals(str(R.string.sjh00), toastAfter(reset, R.id.tv_sms));
        type(reset, R.id.etNum, "13900000604");
        assertEquals(str(R.string.lookphone), toastAfter(reset, R.id.tv_sms));
        assertEquals("已发送60s", ((TextView) reset.findViewById(R.id.tv_sms)).getText().toString());
        // This code is requested with "4"; assertNotNull shows that one exists for this mobile.
        String code = TestSupport.smsCode("13900000604", "4");
        assertNotNull(code);

        // A five-digit code fails the format check; then "abcdef" fails the rule of mixed digits
        // and letters.
        type(reset, R.id.et_looksms, "12345");
        assertEquals(str(R.string.yzgs000), toastAfter(reset, R.id.btnchange));
        type(reset, R.id.et_looksms, code);
        type(reset, R.id.et_pwd, "abcdef");
        assertEquals("密码由6-20位数字与字母的组合", toastAfter(reset, R.id.btnchange));
        type(reset, R.id.et_pwd, "xyz789");
        // A well-formed code that differs from the real one: 000000, or 000001 if the real code
        // happens to be 000000.
        type(reset, R.id.et_looksms, code.equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", toastAfter(reset, R.id.btnchange));
        type(reset, R.id.et_looksms, code);
        assertEquals(str(R.string.changesuccessful), toastAfter(reset, R.id.btnchange));
        // Success starts LoginActivity, but this screen stays open.
        assertEquals(LoginActivity.class.getName(), next(reset));
        assertFalse(reset.isFinishing());

        // The old password now fails and the new one logs in.
        login("13900000604", "abc123", "用户名或密码错误");
        login("13900000604", "xyz789", null);
        assertEquals("13900000604", PrefsUtils.getString("username", ""));
    }

    @Test
    public void logoutClearsUserAndOpensHomeThenLogin() {
        register("13900000605", "abc123");
        // Seeds the state of a user who has set a gesture password.
        PrefsUtils.putString("gesturepwd", "1235789");
        MyApplication.enabled = true;
        // The extra "4" = "hah" selects the rb4 tab, as after login; the activity is then paused
        // and stopped so that it sits in the back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("4", "hah")).setup();
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb4)).isChecked());
        main.pause().stop();

        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        // With the gesture switch on, the second of the two logout buttons is the one shown.
        assertEquals(View.VISIBLE, safe.findViewById(R.id.btn2).getVisibility());
        safe.findViewById(R.id.btn2).performClick();
        // With the default "x", each check fails when the key is missing, so logout must write an
        // empty string to all three keys.
        assertEquals("", PrefsUtils.getString("username", "x"));
        assertEquals("", PrefsUtils.getString("cusCode", "x"));
        assertEquals("", PrefsUtils.getString("gesturepwd", "x"));
        assertFalse(MyApplication.enabled);
        assertTrue(safe.isFinishing());

        // MainActivity is singleTask: the one in the back gets the intent and comes forward.
        main.newIntent(shadowOf(safe).getNextStartedActivity()).restart().resume();
        // The delivered intent switches to the first tab, and the activity then starts login.
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb1)).isChecked());
        assertEquals(LoginActivity.class.getName(), next(main.get()));
    }

    @Test
    public void changeLoginPasswordThenLogInWithIt() {
        register("13900000606", "abc123");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The checks run: current password empty, new password empty, the new-password rule
        // (digits only fails), then the server's check of the current password.
        assertEquals("请输入当前登录密码", toastAfter(change, R.id.confirm));
        type(change, R.id.userPwd, "abc124");
        assertEquals("请输入新登录密码", toastAfter(change, R.id.confirm));
        type(change, R.id.newUsrPwd, "123456");
        assertEquals("密码为6-20位数字与字母的组合", toastAfter(change, R.id.confirm));
        type(change, R.id.newUsrPwd, "new456");
        assertEquals("当前登录密码错误", toastAfter(change, R.id.confirm));
        assertFalse(change.isFinishing());
        type(change, R.id.userPwd, "abc123");
        assertEquals("登录密码修改成功", toastAfter(change, R.id.confirm));
        assertTrue(change.isFinishing());

        // After the change, the old password is refused and the new one logs in.
        login("13900000606", "abc123", "用户名或密码错误");
        login("13900000606", "new456", null);
    }
}
