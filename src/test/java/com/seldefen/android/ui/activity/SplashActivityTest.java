/*
 * Checks that SplashActivity finishes after its delay and opens the guide, the main screen,
 * gesture setup or gesture check, depending on what the Prefs hold.
 */
package com.seldefen.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.seldefen.android.util.PrefsUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the launcher opens the screen the stored state asks for, then finishes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by 3 seconds runs the routing the splash schedules, before its
        // finishing is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void routesByGuideUserAndGesture() {
        assertEquals(SplashGuideActivity.class.getName(), launch().getComponent().getClassName());

        // The first launch leaves Prefs that send the second launch, with no other change, to
        // MainActivity; each later step builds on the Prefs of the steps before it.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        PrefsUtils.putString("username", "13800138000");
        Intent setGesture = launch();
        assertEquals(SZGestureActivity.class.getName(), setGesture.getComponent().getClassName());
        assertEquals("SPtoSZ", setGesture.getStringExtra("ss"));

        PrefsUtils.putString("gesturepwd", "1235789");
        Intent verify = launch();
        assertEquals(PatternLockSetActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("SP", verify.getStringExtra("sTOp"));

        PrefsUtils.putBoolean("gesture", false);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
