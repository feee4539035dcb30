/*
 * Launcher screen: goes full screen, shows the splash layout and posts SplashRedirectTask to run
 * after a fixed delay. Destroying the activity first removes that post.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.seldefen.android.R;

/**
 * The launcher: shows the splash screen, then SplashRedirectTask opens the next screen and
 * finishes this one.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds; 1500 keeps the splash up for about 1.5 seconds.
     */
    private static final long DELAY = 1500;
    private final Handler handler = new Handler();
    private SplashRedirectTask redirectTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Kept in a field so onDestroy can remove this exact Runnable from the handler.
        redirectTask = new SplashRedirectTask(this);
        handler.postDelayed(redirectTask, DELAY);
    }

    @Override
    protected void onDestroy() {
        // If the user leaves within the 1500 ms, this stops the redirect from opening a screen
        // from a destroyed activity.
        handler.removeCallbacks(redirectTask);
        super.onDestroy();
    }
}
