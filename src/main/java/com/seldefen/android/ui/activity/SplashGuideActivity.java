/*
 * Builds one full-screen ImageView per entry in guideImages and pages through them in the guide
 * ViewPager via ImagePagerAdapter.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.ImageView;

import com.seldefen.android.R;
import com.seldefen.android.model.adapter.ImagePagerAdapter;

import java.util.ArrayList;

public class SplashGuideActivity extends BaseActivity {
    private ViewPager guidePager;
    private int[] guideImages = {R.mipmap.splash_guide1, R.mipmap.splash_guide2, R.mipmap.splash_guide3, R.mipmap.splash_guide4};
    private ArrayList guideViews = new ArrayList();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_guide);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView guideView = new ImageView(this);
            guideView.setImageResource(guideImages[i]);
            guideView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Only the last page gets SplashGuideClickListener, so with four images only a tap on
            // the fourth acts. Adding images moves the listener to the new last page.
            if (i == guideImages.length - 1) {
                guideView.setOnClickListener(new SplashGuideClickListener(this));
            }
            guideViews.add(guideView);
        }
        guidePager = (ViewPager) findViewById(R.id.guide_viewPager);
        // The adapter gets the application context rather than this activity.
        guidePager.setAdapter(new ImagePagerAdapter(guideViews, getApplicationContext()));

    }
}
