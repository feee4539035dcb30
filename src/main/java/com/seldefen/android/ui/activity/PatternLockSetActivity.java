/*
 * Full-screen screen for drawing and setting a gesture lock pattern on a GestureLockViewGroup.
 * onCreate shows the saved username masked and wires listener objects from this package to the
 * lock view, the back icon and the forget link. updateStateText picks the prompt by whether a
 * pattern is stored under "gesturepwd". savePatternAndReset stores the view's current pattern,
 * clears it from the view and refreshes the prompt. onDestroy copies the pattern between
 * preferences and the view, with isNewPattern choosing the direction.
 */
package com.seldefen.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syd.oden.gesturelock.view.GestureLockViewGroup;
import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

public class PatternLockSetActivity extends BaseActivity {
	TextView forgetPwdView;
	TextView stateText;
	String fromPage;
	public GestureLockViewGroup gestureLockView;
	/**
	 * This class only sets it to true. When it is false, onDestroy copies the view's pattern into
	 * preferences instead of the other way round.
	 */
	boolean isNewPattern = true;
	int failedAttempts = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// requestWindowFeature has to run before setContentView, which is why both window calls
		// come first.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_patternlockset);
		MyApplication.enabled = true;
		fromPage = getIntent().getStringExtra("sTOp");
		ImageView iv = (ImageView) findViewById(R.id.iv);
		// Any non-empty "sTOp" extra hides the back icon, and INVISIBLE keeps its space in the
		// layout.
		if (!TextUtils.isEmpty(fromPage)) {
			iv.setVisibility(View.INVISIBLE);
		}
		isNewPattern = true;
		gestureLockView = (GestureLockViewGroup) findViewById(R.id.gesturelock);
		failedAttempts = 0;
		if (iv != null) {
			iv.setOnClickListener(new PatternLockBackListener(this));
		}
		forgetPwdView = (TextView) findViewById(R.id.get_pwd);
		stateText = (TextView) findViewById(R.id.tv_state);
		forgetPwdView.setOnClickListener(new PatternLockButtonListener(this));
		TextView numberText = (TextView) findViewById(R.id.tvnum);
		String username = PrefsUtils.getString("username", "");
		if (TextUtils.isEmpty(username)) {
			ToastUtils.showText(this, "数据在sd卡丢失");
		} else {
			// Keeps characters 0–2, adds four asterisks, then keeps characters 7–10, so
			// "12345678901" becomes "123****8901". substring throws if the name is shorter than 11
			// characters.
			numberText.setText(username.substring(0, 3) + "****" + username.substring(7, 11));
		}
		initListeners();
		updateStateText();
	}

	private void initListeners() {
		setGestureListener();
		setPasswordSettingListener();
		setErrorLimitListener();
	}

	private void setGestureListener() {
		gestureLockView.setGestureEventListener(new PatternLockCallback(this));
	}

	private void setPasswordSettingListener() {
		gestureLockView.setGesturePasswordSettingListener(new PatternLockSetListener(this));
	}

	private void setErrorLimitListener() {
		// The 5 is the number of unmatched gestures after which the view calls
		// PatternForgotListener.
		gestureLockView.setGestureUnmatchedExceedListener(5, new PatternForgotListener(this));
	}

	/**
	 * With no stored pattern the prompt asks for a new one and the forget link is hidden.
	 * Otherwise it asks for the existing pattern and shows the link.
	 */
	private void updateStateText() {
		String gesturePwd = PrefsUtils.getString("gesturepwd", "");
		if (TextUtils.isEmpty(gesturePwd)) {
			stateText.setTextColor(Color.WHITE);
			stateText.setText("请绘制手势密码");
			forgetPwdView.setVisibility(View.INVISIBLE);
		} else {
			stateText.setTextColor(Color.WHITE);
			stateText.setText("请绘制原手势密码");
			forgetPwdView.setVisibility(View.VISIBLE);
		}
	}

	final void savePatternAndReset() {
		// The order matters. The pattern is read from the view before removePassword clears it, so
		// that updateStateText then finds a stored value and shows the second prompt.
		PrefsUtils.putString("gesturepwd", gestureLockView.getPassword());
		gestureLockView.removePassword();
		updateStateText();
		gestureLockView.resetView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// An empty stored value is skipped, so the view keeps whatever pattern it already holds.
		if (isNewPattern) {
			String pwd = PrefsUtils.getString("gesturepwd", "");
			if (!TextUtils.isEmpty(pwd)) {
				gestureLockView.savePassword(pwd);
			}
		} else {
			PrefsUtils.putString("gesturepwd", gestureLockView.getPassword());
		}
	}

}
