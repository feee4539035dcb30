/*
 * Resets a forgotten password using a phone number, an SMS code and a new password. The SMS link
 * checks the phone number and starts an SmsCodeTask. The submit button checks phone, code and
 * password in that order, shows a toast and stops at the first failure, and otherwise starts a
 * ChangePwdTask. Both tasks run on new threads and receive this activity, and the handler built
 * with this activity is cleared on create and on destroy. The eye icon switches the password field
 * between masked and plain text.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.api.request.PasswordChangeInfo;
import com.seldefen.android.api.request.UserIdentityInfo;
import com.seldefen.android.util.ToastUtils;

public class CatchPwdActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backView;
    private ImageView eyeView;
    TextView smsView;
    private EditText pwdInput;
    private EditText phoneInput;
    private EditText codeInput;
    private Button changeButton;

    /**
     * Starts at 1, equal to hiddenState, so the first eye tap reveals the password.
     */
    public int pwdState = 1;
    public final int shownState = 0;
    public final int hiddenState = 1;

    int countdown;

    Handler handler = new CatchPwdHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.catchpwd_activity);
        // Clears any message still queued on the handler before the countdown is reset to 0.
        handler.removeCallbacksAndMessages(null);

        countdown = 0;

        bindViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    private void bindListeners() {
        backView.setOnClickListener(this);
        eyeView.setOnClickListener(this);
        smsView.setOnClickListener(this);
        changeButton.setOnClickListener(this);
    }

    private void bindViews() {
        backView = (ImageView) this.findViewById(R.id.iv_return);
        eyeView = (ImageView) this.findViewById(R.id.iv_changed);
        pwdInput = (EditText) this.findViewById(R.id.et_pwd);
        smsView = (TextView) this.findViewById(R.id.tv_sms);
        phoneInput = (EditText) this.findViewById(R.id.etNum);
        codeInput = (EditText) this.findViewById(R.id.et_looksms);
        changeButton = (Button) this.findViewById(R.id.btnchange);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                CatchPwdActivity.this.finish();
                break;
            case R.id.iv_changed:
                // The cursor position is read before setText, which resets the cursor, and is put
                // back afterwards so the caret does not jump.
                int selection = pwdInput.getSelectionStart();
                if (pwdState == shownState) {
                    String pwdString0 = pwdInput.getText().toString();
                    // Masking swaps the transformation method and sets the same text again; a
                    // pwdState equal to neither value changes nothing.
                    pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdInput.setText(pwdString0);
                    pwdInput.setSelection(selection);
                    eyeView.setImageResource(R.mipmap.eye_close3x);
                    pwdState = hiddenState;
                } else if (pwdState == hiddenState) {
                    String pwdString1 = pwdInput.getText().toString();
                    pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdInput.setText(pwdString1);
                    pwdInput.setSelection(selection);
                    eyeView.setImageResource(R.mipmap.eye_open3x);
                    pwdState = shownState;
                }
                break;
            case R.id.tv_sms:
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showResId(CatchPwdActivity.this, R.string.sjh00);
                } else if (!phone.matches("^1[3-8]{1}[0-9]{9}$")) {
                    ToastUtils.showResId(CatchPwdActivity.this, R.string.sjhgswt);
                } else {
                    PasswordChangeInfo passwordChangeInfo = new PasswordChangeInfo();
                    // The SMS type for this flow is sent as "4".
                    passwordChangeInfo.smsType = "4";
                    passwordChangeInfo.mobile = phone;
                    new Thread(new SmsCodeTask(this, passwordChangeInfo)).start();
                }
                break;
            case R.id.btnchange:
                String phone1 = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showResId(CatchPwdActivity.this, R.string.ph);
                    // Each failed check returns from onClick after its toast, so no request is
                    // built.
                    return;
                } else if (!phone1.matches("^1[3-8]{1}[0-9]{9}$")) {
                    ToastUtils.showResId(CatchPwdActivity.this, R.string.phgs11);
                    return;
                }
                String code = codeInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showResId(CatchPwdActivity.this, R.string.yzmwt);
                    return;
                } else if (!code.matches("^[0-9]{6}$")) {
                    ToastUtils.showResId(CatchPwdActivity.this, R.string.yzgs000);
                    return;
                }
                String password = pwdInput.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showResId(CatchPwdActivity.this, R.string.newpwd);
                    return;
                } else if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
                    ToastUtils.showText(CatchPwdActivity.this, "密码由6-20位数字与字母的组合");
                    return;
                }
                // The phone number is sent as the user name, together with the code and the new
                // password.
                final UserIdentityInfo identity = new UserIdentityInfo();
                identity.userName = phone1;
                identity.smsCode = code;
                identity.newPassword = password;
                new Thread(new ChangePwdTask(this, identity)).start();
        }
    }
}
