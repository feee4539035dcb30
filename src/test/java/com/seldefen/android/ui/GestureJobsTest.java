/*
 * Robolectric tests cover the gesture-lock flows: setting or skipping a pattern in
 * SZGestureActivity, unlocking, changing and forgetting it in PatternLockSetActivity, and
 * SafeActivity, which shows real-name status and the gesture switch. draw() turns a string of
 * digits 1 to 9 into one synthetic touch gesture over a 3x3 grid, and setGesture() draws a pattern
 * twice to store it as a precondition. The screens pass state through PrefsUtils keys such as
 * username, gesturepwd, gesture and cusCode, and through the intents they start, read one at a
 * time with next(). The safety-center test also uses TestSupport for the server, registration and
 * form submission, and polls with idleUntil for results that arrive asynchronously.
 */
package com.seldefen.android.ui;

import static com.seldefen.android.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.TestSupport;
import com.seldefen.android.api.ProductServiceImpl;
import com.seldefen.android.api.request.CityInfo;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.ui.activity.BannerDetailsActivity;
import com.seldefen.android.ui.activity.ChangePasswordActivity;
import com.seldefen.android.ui.activity.IdentifyActivity;
import com.seldefen.android.ui.activity.LoginActivity;
import com.seldefen.android.ui.activity.MainActivity;
import com.seldefen.android.ui.activity.PatternLockSetActivity;
import com.seldefen.android.ui.activity.ProductDetailActivity;
import com.seldefen.android.ui.activity.SZGestureActivity;
import com.seldefen.android.ui.activity.SafeActivity;
import com.seldefen.android.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J9 set or skip the gesture lock, J10 unlock / change / forget it, J40 the safety center. */
@RunWith(RobolectricTestRunner.class)
public class GestureJobsTest {
    /**
     * Stored as the username; the set-gesture screen and the safety screen show it masked in two
     * different ways.
     */
    private static final String MOBILE = "13812345678";

    /** Draws a pattern (point numbers 1..9, row by row) over the lock view with one touch. */
    private static void draw(View lock, String pattern) {
        // An unlaid view has width 0, so it is measured and laid out as 900 by 900, giving cells
        // of 300 pixels.
        if (lock.getWidth() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY);
            lock.measure(spec, spec);
            lock.layout(0, 0, 900, 900);
        }
        long t = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pattern.length(); i++) {
            // Maps '1'..'9' to 0..8; for '6', n is 5, so x is (2 + 0.5) * 300 = 750 and y is (1 +
            // 0.5) * 300 = 450.
            int n = pattern.charAt(i) - '1';
            x = (n % 3 + 0.5f) * lock.getWidth() / 3f;
            y = (n / 3 + 0.5f) * lock.getHeight() / 3f;
            // The first point starts the touch with ACTION_DOWN and every later one is an
            // ACTION_MOVE, all within a single gesture.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // ACTION_UP at the last point ends the gesture, so the lock evaluates the pattern.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String next(Activity activity) {
        // Consumes the next started intent, so repeated calls walk through the starts in order;
        // this throws if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Sets the pattern through SZGestureActivity as a first-time user after login does. */
    private static void setGesture(String pattern) {
        // The first draw enters the pattern and the second confirms it; the activity is then
        // destroyed, as the first test does before it reads gesturepwd.
        ActivityController<SZGestureActivity> c = Robolectric.buildActivity(SZGestureActivity.class).setup();
        draw(c.get().gestureLock, pattern);
        draw(c.get().gestureLock, pattern);
        c.destroy();
    }

    @Test
    public void setGestureFirstTimeOrSkip() {
        PrefsUtils.putString("username", MOBILE);
        // PD is set so a successful setting goes to ProductDetailActivity, and the test checks
        // that PD is emptied afterwards.
        PrefsUtils.putString("PD", "pls");
        ActivityController<SZGestureActivity> c = Robolectric.buildActivity(SZGestureActivity.class).setup();
        SZGestureActivity sz = c.get();
        assertEquals("138****5678", text(sz, R.id.tvnum));

        // Three points are rejected, since the lock asks for at least four.
        draw(sz.gestureLock, "123");
        assertEquals("至少连接4个点，请重新绘制", text(sz, R.id.tv_state));
        draw(sz.gestureLock, "1236");
        assertEquals("再次绘制手势密码", text(sz, R.id.tv_state));
        // A confirming draw that differs from the first one shows the reset view, and clicking it
        // returns to the first-draw prompt.
        draw(sz.gestureLock, "1239");
        assertEquals("与上次绘制不同，请重新绘制", text(sz, R.id.tv_state));
        View reset = sz.findViewById(R.id.cxhz_tv);
        assertEquals(View.VISIBLE, reset.getVisibility());
        reset.performClick();
        assertEquals("请绘制解锁图案", text(sz, R.id.tv_state));

        draw(sz.gestureLock, "1236");
        draw(sz.gestureLock, "1236");
        assertEquals("设置成功,请牢记您的手势密码", ShadowToast.getTextOfLatestToast());
        assertEquals(ProductDetailActivity.class.getName(), next(sz));
        assertEquals("", PrefsUtils.getString("PD", "x"));
        c.destroy();
        assertEquals("1236", PrefsUtils.getString("gesturepwd", ""));

        // Skip: HFtoLA before BDA; with no marker the splash route (ss) gets sm, a login a hint.
        PrefsUtils.putString("HFtoLA", "hftola");
        PrefsUtils.putString("BDA", "bda");
        SZGestureActivity skip = Robolectric.buildActivity(SZGestureActivity.class).setup().get();
        View tg = skip.findViewById(R.id.tv_tg);
        // Each click gives a different result, so each marker acts once: the first click answers
        // HFtoLA and leaves BDA untouched, the second goes to BannerDetailsActivity without
        // finishing, and the third ends on MainActivity with the hint toast.
        tg.performClick();
        assertEquals(MainActivity.class.getName(), next(skip));
        assertEquals("bda", PrefsUtils.getString("BDA", ""));
        tg.performClick();
        assertEquals(BannerDetailsActivity.class.getName(), next(skip));
        assertFalse(skip.isFinishing());
        tg.performClick();
        assertEquals(MainActivity.class.getName(), next(skip));
        assertEquals("你可以在个人中心-账户安全中设置手势密码", ShadowToast.getTextOfLatestToast());
        assertTrue(skip.isFinishing());

        // Opened from the splash route with ss, a skip passes sm on to the started activity.
        Intent fromSplash = new Intent().putExtra("ss", "SPtoSZ");
        SZGestureActivity splash = Robolectric.buildActivity(SZGestureActivity.class, fromSplash).setup().get();
        splash.findViewById(R.id.tv_tg).performClick();
        assertEquals("SZtoMA", shadowOf(splash).getNextStartedActivity().getStringExtra("sm"));
    }

    @Test
    public void unlockThenChangeGesture() {
        PrefsUtils.putString("username", MOBILE);
        setGesture("1236");

        // The sTOp extra opens the screen in unlock mode, with the prompt for the original pattern
        // and the iv view hidden.
        Intent fromSplash = new Intent().putExtra("sTOp", "SP");
        PatternLockSetActivity unlock = Robolectric.buildActivity(PatternLockSetActivity.class, fromSplash).setup().get();
        assertEquals("请绘制原手势密码", text(unlock, R.id.tv_state));
        assertEquals(View.INVISIBLE, unlock.findViewById(R.id.iv).getVisibility());
        draw(unlock.gestureLockView, "1239");
        // One miss leaves four tries, so five attempts are allowed in all, which the five-miss
        // test uses up.
        assertEquals("图案错误，您还可以再输入4次", text(unlock, R.id.tv_state));
        draw(unlock.gestureLockView, "1236");
        assertEquals(MainActivity.class.getName(), next(unlock));
        assertTrue(unlock.isFinishing());

        // From the safety screen: the old pattern, then a new one twice.
        PatternLockSetActivity change = Robolectric.buildActivity(PatternLockSetActivity.class).setup().get();
        draw(change.gestureLockView, "1236");
        assertEquals("请绘制解锁图案", text(change, R.id.tv_state));
        draw(change.gestureLockView, "7415");
        assertEquals("再次绘制手势密码", text(change, R.id.tv_state));
        draw(change.gestureLockView, "7412");
        assertEquals("与上次绘制不同，请重新绘制", text(change, R.id.tv_state));
        // While a new pattern is being entered, get_pwd restarts the drawing; in unlock mode the
        // same view is the forgot path.
        change.findViewById(R.id.get_pwd).performClick();
        assertEquals("请绘制解锁图案", text(change, R.id.tv_state));
        draw(change.gestureLockView, "7415");
        draw(change.gestureLockView, "7415");
        assertEquals("设置成功,请牢记您的手势密码", ShadowToast.getTextOfLatestToast());
        assertEquals("7415", PrefsUtils.getString("gesturepwd", ""));
        assertEquals(MainActivity.class.getName(), next(change));

        PatternLockSetActivity again = Robolectric.buildActivity(PatternLockSetActivity.class, fromSplash).setup().get();
        draw(again.gestureLockView, "7415");
        assertEquals(MainActivity.class.getName(), next(again));
    }

    @Test
    public void fiveMissesOrForgotGestureLogOut() {
        PrefsUtils.putString("username", MOBILE);
        // cusCode is stored so the test can check that logging out clears it.
        PrefsUtils.putString("cusCode", "C1");
        setGesture("1236");
        Intent fromSplash = new Intent().putExtra("sTOp", "SP");
        PatternLockSetActivity unlock = Robolectric.buildActivity(PatternLockSetActivity.class, fromSplash).setup().get();
        // Five wrong draws exhaust the tries and bring up the dialog.
        for (int i = 0; i < 5; i++) {
            draw(unlock.gestureLockView, "9874");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn2).performClick();
        Intent login = shadowOf(unlock).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("plsaplsa", login.getStringExtra("plsa"));
        // The values are joined and each default is "x", so an empty result proves all three
        // values were cleared to empty strings.
        assertEquals("", PrefsUtils.getString("username", "x") + PrefsUtils.getString("cusCode", "x")
                + PrefsUtils.getString("gesturepwd", "x"));

        // The username was cleared above, so it is stored again before the pattern is set.
        PrefsUtils.putString("username", MOBILE);
        setGesture("1236");
        PatternLockSetActivity forgot = Robolectric.buildActivity(PatternLockSetActivity.class, fromSplash).setup().get();
        // In unlock mode get_pwd is the forgot path: it logs out, clears MyApplication.enabled and
        // goes to LoginActivity.
        forgot.findViewById(R.id.get_pwd).performClick();
        assertEquals(LoginActivity.class.getName(), next(forgot));
        assertFalse(MyApplication.enabled);
        assertEquals("", PrefsUtils.getString("username", "x") + PrefsUtils.getString("gesturepwd", "x"));
    }

    /**
     * Each call stores the username and the given cusCode, then builds a fresh SafeActivity with
     * the uTOm extra.
     */
    private static SafeActivity openSafe(String cusCode) {
        PrefsUtils.putString("username", MOBILE);
        PrefsUtils.putString("cusCode", cusCode);
        return Robolectric.buildActivity(SafeActivity.class, new Intent().putExtra("uTOm", "haha")).setup().get();
    }

    @Test
    public void safetyCenterShowsStatusAndKeepsGestureSwitch() throws Exception {
        TestSupport.server();
        // register() returns an array whose second entry is the new customer code.
        String cusCode = TestSupport.register()[1];
        SafeActivity safe = openSafe(cusCode);
        assertEquals("138*****678", text(safe, R.id.tv_num));
        TextView name = safe.findViewById(R.id.tv_identifyname);
        // Polls for up to 5000 ms until the name filled from the server reply appears.
        assertTrue(TestSupport.idleUntil(() -> name.getText().length() > 0, 5000));
        assertEquals("未实名", name.getText().toString());
        assertEquals(Color.parseColor("#ffbf00"), name.getCurrentTextColor());
        View identify = safe.findViewById(R.id.tv1);
        assertTrue(identify.isClickable());

        // With no gesture value stored yet, the switch starts on and both the pattern row and btn2
        // are visible.
        CompoundButton sw = safe.findViewById(R.id.sb_ios);
        assertTrue(sw.isChecked());
        assertEquals(View.VISIBLE, safe.findViewById(R.id.rl).getVisibility());
        assertEquals(View.VISIBLE, safe.findViewById(R.id.btn2).getVisibility());
        // Turning the switch off writes false to gesture, hides the pattern row and shows btn1.
        sw.performClick();
        assertFalse(PrefsUtils.getBoolean("gesture", true));
        assertEquals(View.INVISIBLE, safe.findViewById(R.id.rl).getVisibility());
        assertEquals(View.VISIBLE, safe.findViewById(R.id.btn1).getVisibility());
        // A new screen reads the stored value, so its switch starts off with the row hidden.
        SafeActivity reopened = openSafe(cusCode);
        assertFalse(((CompoundButton) reopened.findViewById(R.id.sb_ios)).isChecked());
        assertEquals(View.INVISIBLE, reopened.findViewById(R.id.rl).getVisibility());
        sw.performClick();
        assertTrue(PrefsUtils.getBoolean("gesture", false));

        identify.performClick();
        assertEquals(IdentifyActivity.class.getName(), next(safe));
        // Opening identification writes zkp "1" and type_name "4"; joining the two values checks
        // both at once.
        assertEquals("1" + "4", PrefsUtils.getString("zkp", "") + PrefsUtils.getString("type_name", ""));
        safe.findViewById(R.id.setpassword).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), next(safe));
        safe.findViewById(R.id.rl).performClick();
        assertEquals(PatternLockSetActivity.class.getName(), next(safe));
        safe.findViewById(R.id.iv_return).performClick();
        assertEquals(MainActivity.class.getName(), next(safe));

        // Real-named customer: the name in grey and the row locked; an unknown customer: the error.
        CityInfo auth = new CityInfo();
        auth.cusCode = cusCode;
        auth.realName = "张三";
        // The last four digits are random, from 1000 + 0 = 1000 up to 1000 + 8998 = 9998, so
        // repeated runs use different ID numbers.
        auth.idNum = "11010119900101" + (1000 + (int) (Math.random() * 8999));
        // The real-name request returns a form, which TestSupport submits with "yes"; the screen
        // built next then shows the stored name.
        String form = new ProductServiceImpl().verifyRealName(auth).identify.getBody().getForm();
        TestSupport.submitForm(form, "yes");
        SafeActivity named = openSafe(cusCode);
        TextView realName = named.findViewById(R.id.tv_identifyname);
        assertTrue(TestSupport.idleUntil(() -> realName.getText().length() > 0, 5000));
        assertEquals("张三", realName.getText().toString());
        assertEquals(Color.parseColor("#999999"), realName.getCurrentTextColor());
        assertFalse(named.findViewById(R.id.tv1).isClickable());

        // An empty customer code brings up the toast at once, without waiting for the server.
        openSafe("");
        assertEquals("数据走丢了，请重新登录", ShadowToast.getTextOfLatestToast());
        SafeActivity unknown = openSafe("NOSUCH");
        // An unknown code is answered by the server, so the test polls until the toast appears and
        // checks that the identify row is locked.
        assertTrue(TestSupport.idleUntil(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(unknown.findViewById(R.id.tv1).isClickable());
    }
}
