/*
 * Robolectric tests drive SplashGuideActivity and MainActivity in-process to check first-run
 * behaviour: the guide pager leaves only from its last page, each tab's coach-mark dialog shows
 * once and then clears its PrefsUtils flag, the bottom radio tabs route by login state and intent
 * extras, and a second Back exits. MainActivity is built through main(), which drains the main
 * looper after setup so work posted during startup has run before any assertion. Steps share state
 * through PrefsUtils values and ShadowDialog's latest dialog, so the order of steps inside each
 * test matters.
 */
package com.seldefen.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.seldefen.android.R;
import com.seldefen.android.TestSupport;
import com.seldefen.android.ui.activity.LoginActivity;
import com.seldefen.android.ui.activity.MainActivity;
import com.seldefen.android.ui.activity.SplashGuideActivity;
import com.seldefen.android.util.PrefsUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2 guide pages, J3 coach marks, J4 tabs and routing extras, J5 double Back. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunJobsTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static MainActivity main(Intent intent) {
        // setup() takes the activity through create, start and resume; the idle call then runs
        // anything posted to the main looper, so callers can read the resulting dialog or fragment
        // state straight away.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static boolean checked(MainActivity main, int id) {
        return ((RadioButton) main.findViewById(id)).isChecked();
    }

    /**
     * The index is a position in the fragment manager's list; the tests treat 0 as home, 1 as
     * finance and 3 as the mine tab.
     */
    private static boolean shown(MainActivity main, int index) {
        return !main.getSupportFragmentManager().getFragments().get(index).isHidden();
    }

    /** Clicks the guide dialog's content n times; returns whether it is still showing. */
    private static Dialog tapGuide(int times) {
        // Always acts on the most recently created dialog, so with times 0 it only fetches that
        // dialog; each click goes to the first child of the dialog's content frame.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        for (int i = 0; i < times; i++) {
            content.getChildAt(0).performClick();
        }
        return dialog;
    }

    @Test
    public void guideLeavesOnlyFromTheLastPage() {
        SplashGuideActivity guide = Robolectric.buildActivity(SplashGuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        assertEquals(4, pager.getAdapter().getCount());

        // Only the pages laid out around the first page exist as children here; clicking them must
        // start nothing.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertNull(shadowOf(guide).getNextStartedActivity());

        // Jumps to the fourth page, and the idle lets the pager lay out that page before it is
        // searched for.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            // Pages are matched by the drawable resource they were built from, because the pager's
            // child order need not match page order.
            if (shadowOf(page.getDrawable()).getCreatedFromResId() == R.mipmap.splash_guide4) {
                page.performClick();
            }
        }
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void coachMarksShowOnceAndCloseOnLastStepOrClose() {
        // All three first-run flags are set and a username is stored, so the mine tab opens its
        // fragment instead of LoginActivity.
        PrefsUtils.putBoolean("mainGuideIsFirst", true);
        PrefsUtils.putBoolean("financeGuideIsFirst", true);
        PrefsUtils.putBoolean("personalGuideIsFirst", true);
        PrefsUtils.putString("username", "13800000001");
        MainActivity main = main(new Intent());
        Dialog home = ShadowDialog.getLatestDialog();
        assertTrue(home.isShowing());
        // Five taps leave the home guide showing and the sixth closes it, so the home guide has
        // six steps.
        tapGuide(5);
        assertTrue(home.isShowing());
        tapGuide(1);
        assertFalse(home.isShowing());
        // The default passed is true, so reading false proves the dialog wrote the flag when it
        // closed.
        assertFalse(PrefsUtils.getBoolean("mainGuideIsFirst", true));

        main.findViewById(R.id.rb2).performClick();
        Dialog finance = tapGuide(0);
        assertTrue(finance.isShowing());
        // A single tap closes the finance guide, while the personal guide below needs three.
        tapGuide(1);
        assertFalse(finance.isShowing());
        assertFalse(PrefsUtils.getBoolean("financeGuideIsFirst", true));

        main.findViewById(R.id.rb4).performClick();
        Dialog personal = tapGuide(2);
        assertTrue(personal.isShowing());
        tapGuide(1);
        assertFalse(personal.isShowing());
        assertFalse(PrefsUtils.getBoolean("personalGuideIsFirst", true));

        // Shown once: a second switch to the tabs shows no overlay.
        main.findViewById(R.id.rb2).performClick();
        main.findViewById(R.id.rb4).performClick();
        // The latest dialog is still the closed personal guide, so no new overlay was created for
        // either tab.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The close icon ends the home guide at any step.
        PrefsUtils.putBoolean("mainGuideIsFirst", true);
        main(new Intent());
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.close).performClick();
        assertFalse(again.isShowing());
        assertFalse(PrefsUtils.getBoolean("mainGuideIsFirst", true));
    }

    @Test
    public void mineTabNeedsLoginAndExtrasPickTheTab() {
        // No username is stored in this test, so tapping the mine tab starts LoginActivity and the
        // selection stays on the first tab.
        MainActivity main = main(new Intent());
        main.findViewById(R.id.rb4).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(checked(main, R.id.rb1));
        assertTrue(shown(main, 0));
        assertFalse(shown(main, 3));

        main.findViewById(R.id.rb2).performClick();
        // The idle lets the fragment switch run before the hidden states are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, 1));
        assertFalse(shown(main, 0));

        PrefsUtils.putString("username", "13800000002");
        // The extra key "4" selects the fourth tab at startup.
        ActivityController<MainActivity> mineScreen = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("4", "hah")).setup();
        MainActivity mine = mineScreen.get();
        assertTrue(checked(mine, R.id.rb4));
        assertTrue(shown(mine, 3));
        // The extras act once: back from another screen, the tab the user picked stays.
        mine.findViewById(R.id.rb1).performClick();
        // Pausing and resuming stands for coming back from another screen; the first tab stays
        // checked, so the extra is not applied again.
        mineScreen.pause().resume();
        assertTrue(checked(mine, R.id.rb1));

        ActivityController<MainActivity> homeScreen = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("1", "heh")).setup();
        MainActivity home = homeScreen.get();
        assertTrue(checked(home, R.id.rb1));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        homeScreen.pause().resume();
        // getNextStartedActivity consumes intents, so null here means the resume started no second
        // LoginActivity.
        assertNull(shadowOf(home).getNextStartedActivity());
        // With "11" added beside "1", no LoginActivity is started.
        MainActivity homeNoLogin = main(new Intent().putExtra("1", "heh").putExtra("11", "huh"));
        assertNull(shadowOf(homeNoLogin).getNextStartedActivity());

        // The whichFragment extra names the fragment, here selecting the second tab.
        MainActivity finance = main(new Intent().putExtra("whichFragment", "FinanceFragment"));
        assertTrue(checked(finance, R.id.rb2));
        assertTrue(shown(finance, 1));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = main(new Intent());
        // The first Back only shows the toast and leaves the activity running.
        main.onBackPressed();
        assertEquals("再按一次退出星云理财", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // System.exit(0) would end the test JVM, so it is stopped here and reported.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Every other permission check is allowed, so the test can still restore the previous
            // manager.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        String exit = null;
        try {
            // Called right after the first Back, so it falls well inside the two-second window.
            main.onBackPressed();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // Restored in finally so later code runs with the previous manager even when no exit
            // happened.
            System.setSecurityManager(before);
        }
        assertEquals("exit 0", exit);
        // The activity was finishing before System.exit was reached.
        assertTrue(main.isFinishing());
    }
}
