/*
 * Shows the full-screen gesture-password screen with the stored username partly masked. Gesture
 * input goes to GestureLockListener, and the reset and skip texts go to their own listeners. On
 * destroy the lock's password is stored under gesturepwd only when gestureSet is true. On back, a
 * stored flag may reopen a detail screen.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syd.oden.gesturelock.view.GestureLockViewGroup;
import com.seldefen.android.R;
import com.seldefen.android.util.PrefsUtils;

public class SZGestureActivity extends BaseActivity {
    public GestureLockViewGroup gestureLock;
    TextView stateText, resetText;
    /**
     * Reset to false in onCreate and read only in onDestroy; this class itself never sets it to
     * true.
     */
    boolean gestureSet = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //去掉系统默认的标题栏,须在setContentView之前调用
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_szgesture);
        TextView number = (TextView) findViewById(R.id.tvnum);
        String userName = PrefsUtils.getString("username", "");
        // Keeps characters 0 to 2 and 7 to 10 around four asterisks, so 13812345678 shows as
        // 138****5678.
        number.setText(userName.substring(0, 3) + "****" + userName.substring(7, 11));
        //接收其他界面跳转到手势界面的intent
        String ss = getIntent().getStringExtra("ss");
        gestureSet = false;
        TextView tgTextView = (TextView) findViewById(R.id.tv_tg);
        resetText = (TextView) findViewById(R.id.cxhz_tv);
        stateText = (TextView) findViewById(R.id.tv_state);
        resetText.setOnClickListener(new GestureResetClickListener(this));
        if (tgTextView != null) {//跳过手势解锁界面
            // The ss extra from the launching intent is handed to the skip listener unchanged.
            tgTextView.setOnClickListener(new GestureSkipClickListener(this,ss));
        }
        gestureLock = (GestureLockViewGroup) findViewById(R.id.gesturelock);
        bindGestureListener();
    }

    private void bindGestureListener() {
        gestureLock.setGesturePasswordSettingListener(new GestureLockListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gestureSet) {
            PrefsUtils.putString("gesturepwd", gestureLock.getPassword());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first. BDA is then checked before PD, and only the first non-empty flag is
        // cleared and followed; clearing it makes the jump happen once.
        if (!TextUtils.isEmpty(PrefsUtils.getString("BDA", ""))) {
            PrefsUtils.putString("BDA", "");
            Intent intent = new Intent(SZGestureActivity.this, BannerDetailsActivity.class);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(PrefsUtils.getString("PD", ""))) {
            PrefsUtils.putString("PD", "");
            Intent intent = new Intent(SZGestureActivity.this, ProductDetailActivity.class);
            startActivity(intent);
        }
    }
}
