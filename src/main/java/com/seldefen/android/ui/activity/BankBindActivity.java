/*
 * Shows a bank-binding screen with a back icon and a bind button. The button reads the stored
 * customer code and shows a toast when it is empty. Otherwise it starts BankBindCheckTask on a
 * background thread. bindViews runs before setListeners because the listeners attach to the views
 * it finds.
 */
package com.seldefen.android.ui.activity;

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

public class BankBindActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private Button bindButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankbind);
        bindViews();
        setListeners();
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.iv_return);
        bindButton = (Button) findViewById(R.id.btn_cz);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                return;
            case R.id.btn_cz:
                // The default is the empty string, so "no stored code" and "stored empty code"
                // both take the toast branch below.
                String cusCode = PrefsUtils.getString("cusCode", "");
                if (TextUtils.isEmpty(cusCode)) {
                    ToastUtils.showResId(this, R.string.datazou);
                    return;
                }
                NicknameInfo nicknameInfo = new NicknameInfo();
                nicknameInfo.cusCode = cusCode;
                // Each tap starts its own thread, so repeated taps start repeated checks.
                new Thread(new BankBindCheckTask(this, nicknameInfo)).start();
                return;
            default:
                return;
        }
    }
}
