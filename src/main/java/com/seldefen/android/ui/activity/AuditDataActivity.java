/*
 * Shows a swipeable pager of pictures whose addresses come as one comma-separated "pictureAddress"
 * Intent extra. A tap on a photo goes to AuditFinishListener.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.seldefen.android.R;
import com.seldefen.android.model.adapter.PhotoPagerAdapter;

public class AuditDataActivity extends BaseActivity {
    private PhotoPagerAdapter pictureAdapter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_data);
        initPager();
    }

    private void initPager() {
        // Requires the extra to be present. "a.jpg,b.jpg" gives two pages, and a value with no
        // comma gives one.
        String[] imageStrings = getIntent().getStringExtra("pictureAddress").split(",");
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pictureAdapter = new PhotoPagerAdapter(imageStrings);
        pictureAdapter.setOnPhotoClickListener(new AuditFinishListener(this));
        viewPager.setAdapter(pictureAdapter);
    }
}
