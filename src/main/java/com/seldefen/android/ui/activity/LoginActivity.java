/*
 * A login screen. findViews finds the phone and password inputs and attaches listener objects,
 * each given this activity, to the return, password toggle, forgot password and register views;
 * setupLoginButton does the same for btn_login. onNewIntent together with onResume keeps plsaExtra
 * matched to the latest intent. On back, flags in the preferences decide whether to simply close
 * or to go to MainActivity.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.util.PrefsUtils;

public class LoginActivity extends BaseActivity {
    /**
     * Starts at hiddenMode (1), not visibleMode (0).
     */
    public int mode = 1;
    public final int visibleMode = 0;
    public final int hiddenMode = 1;
    /**
     * Re-read from the current intent on every onResume, and null when there is no "plsa" extra.
     */
    String plsaExtra;
    EditText phoneInput;
    EditText pwdInput;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViews();
        setupLoginButton();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the first non-empty flag, in the order HFtoLA, BDA, PD, is cleared on each back
        // press. If both HFtoLA and BDA are set, BDA survives and decides the next back press.
        if (!TextUtils.isEmpty(PrefsUtils.getString("HFtoLA", ""))) {
            PrefsUtils.putString("HFtoLA", "");
            finish();
        } else if (!TextUtils.isEmpty(PrefsUtils.getString("BDA", ""))) {
            PrefsUtils.putString("BDA", "");
            finish();
        } else if (!TextUtils.isEmpty(PrefsUtils.getString("PD", ""))) {
            PrefsUtils.putString("PD", "");
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // For example, if enabled is false, the extras are added and enabled becomes true, so
            // a later back press with no plsa extra starts MainActivity with no extras.
            if (!MyApplication.enabled || !TextUtils.isEmpty(plsaExtra)) {
                intent.putExtra("1", "heh");
                intent.putExtra("11", "huh");
                MyApplication.enabled = true;
            }
            startActivity(intent);
            finish();
        }
    }

    private void setupLoginButton() {
        Button loginButton = (Button) findViewById(R.id.btn_login);
        if (loginButton != null) {
            loginButton.setOnClickListener(new LoginClickListener(this));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because onResume follows onNewIntent. Without it, plsaExtra would
        // keep reading the intent that first created the activity.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent incoming = getIntent();
        plsaExtra = incoming.getStringExtra("plsa");
    }

    private void findViews() {
        ImageView returnIcon = (ImageView) findViewById(R.id.return_iv);
        if (returnIcon != null) {
            returnIcon.setOnClickListener(new LoginEntryClickListener(this));
        }
        phoneInput = (EditText) findViewById(R.id.et_phone);
        pwdInput = (EditText) findViewById(R.id.et_pwd);

        ImageView changeIcon = (ImageView) findViewById(R.id.iv_changed);
        if (changeIcon != null) {
            changeIcon.setOnClickListener(new PasswordToggleListener(this, changeIcon));
        }

        TextView catchView = (TextView) findViewById(R.id.tv_catch);
        if (catchView != null) {
            catchView.setOnClickListener(new ForgotPwdClickListener(this));
        }

        TextView registerView = (TextView) findViewById(R.id.regist);
        if (registerView != null) {
            registerView.setOnClickListener(new RegisterClickListener(this));
        }
    }

}
