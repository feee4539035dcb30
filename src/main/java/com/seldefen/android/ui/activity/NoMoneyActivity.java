/*
 * Screen with a return icon and an add button. The return icon and the back key close the screen
 * when the "uTOn" extra is empty. When that extra equals "yaya" they start MainActivity instead.
 * The add button reads the saved cusCode and passes it in a NicknameInfo to a BankStatusCheckTask
 * on a new thread. The actionState flag gates that path so that extra taps are ignored.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.seldefen.android.R;
import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

public class NoMoneyActivity extends BaseActivity implements View.OnClickListener {

	private Button btn_add;
	private ImageView iv_return;

	/**
	 * 0 lets the add button start a check and 1 makes taps return at once. In this class only the
	 * empty-cusCode branch sets it back to 0.
	 */
	int actionState = 0;
	private String source;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nomoney);
		actionState = 0;
		// Null when the extra is absent. Both return paths treat null and empty alike through
		// TextUtils.isEmpty.
		source = getIntent().getStringExtra("uTOn");
		initView();
		initData();
	}

	private void initData() {
		iv_return.setOnClickListener(this);
		btn_add.setOnClickListener(this);
	}

	private void initView() {
		iv_return = (ImageView) findViewById(R.id.iv_return);
		btn_add = (Button) findViewById(R.id.btn_add);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			// A non-empty source other than "yaya" makes this tap do nothing.
			if (TextUtils.isEmpty(source)) {
				finish();
			} else {
				if ("yaya".equals(source)) {
					Intent intent = new Intent(NoMoneyActivity.this,
							MainActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.btn_add:
			// actionState blocks repeated taps until the check has been started
			if (actionState == 0) {
				actionState = 1;
			} else {
				return;
			}

			// The empty default means a missing key and an empty saved value both take the toast
			// branch below.
			String cusCode = PrefsUtils.getString("cusCode", "");
			if (TextUtils.isEmpty(cusCode)) {
				ToastUtils.showResId(this, R.string.datazou);
				// Reset here so that a later tap is not swallowed by the guard above.
				actionState = 0;
				return;
			} else {
				NicknameInfo nicknameInfo = new NicknameInfo();
				nicknameInfo.cusCode = cusCode;
				new Thread(new BankStatusCheckTask(this, nicknameInfo, cusCode))
						.start();
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The superclass handling runs first, and the source check then decides whether
		// MainActivity is started as well.
		super.onBackPressed();
		if (TextUtils.isEmpty(source)) {
			finish();
		} else {
			if ("yaya".equals(source)) {
				Intent intent = new Intent(NoMoneyActivity.this,
						MainActivity.class);
				startActivity(intent);
			}
		}
	}
}
