/*
 * An identity verification screen. findViews must run before setListeners, which attaches this
 * activity as the click listener for confirm, close and the phone number. On confirm the checks
 * run in a fixed order: empty name, empty ID, name pattern, then ID pattern. Each failure shows
 * its own toast and clears submitting. When every check passes, an IdentifyTask thread sends
 * cusCode, realName and idNum in a CityInfo request, and submitting stays 1.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.api.request.CityInfo;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

public class IdentifyActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameInput;
    private EditText idInput;
    private Button confirmButton;
    private ImageView closeButton;
    private TextView wechatView;
    private TextView phoneView;
    /**
     * Gate for tv_yes: 0 means idle, 1 means a check or a request is under way.
     */
    int submitting = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yz);

        submitting = 0;
        findViews();
        setListeners();
    }

    private void setListeners() {
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        phoneView.setOnClickListener(this);
    }

    private void findViews() {
        nameInput = (EditText) findViewById(R.id.et_name);
        idInput = (EditText) findViewById(R.id.et_id);
        confirmButton = (Button) findViewById(R.id.tv_yes);
        closeButton = (ImageView) findViewById(R.id.iv);
        wechatView = (TextView) findViewById(R.id.tv_wx);
        wechatView.setText(R.string.wxjk);
        phoneView = (TextView) findViewById(R.id.tv_phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv:
                finish();
                break;
            case R.id.tv_phone:
                String phoneNum = phoneView.getText().toString();
                // Calls the number shown in tv_phone directly through ACTION_CALL, which needs the
                // CALL_PHONE permission.
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                startActivity(callIntent);
                break;
            case R.id.tv_yes:
                // Ignore further clicks while a verification request is pending
                if (submitting == 0) {
                    submitting = 1;
                    String cusCode = PrefsUtils.getString("cusCode", "");
                    // Trimming drops spaces around the text only, so "  Tom " becomes "Tom", but
                    // "Li Lei" keeps its inner space.
                    String name = nameInput.getText().toString().trim();
                    String idNumber = idInput.getText().toString().trim();

                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showResId(this, R.string.namerror);
                        submitting = 0;
                    } else if (TextUtils.isEmpty(idNumber)) {
                        ToastUtils.showResId(this, R.string.num_id_no);
                        submitting = 0;
                    } else {
                        // Name must be all Chinese characters or all Latin letters
                        if (!name.matches("^([\u4e00-\u9fa5]+|[a-zA-Z]+)$")) {
                            // For example, "LiLei" passes. "Li Lei" fails because of the space,
                            // and a mix of Chinese characters and Latin letters also fails.
                            ToastUtils.showResId(this, R.string.nameerror);
                            submitting = 0;
                        } else {
                            // ID number: 15 or 18 characters, last may be a digit or X
                            if (!idNumber.matches("^(\\d{14}|\\d{17})(\\d|[xX])$")) {
                                // Only the format is checked, not any check digit. Fifteen digits
                                // pass, as do seventeen digits followed by X, and fourteen digits
                                // followed by x. Sixteen digits fail.
                                ToastUtils.showResId(this, R.string.iderror);
                                submitting = 0;
                            } else {
                                CityInfo req = new CityInfo();
                                req.cusCode = cusCode;
                                req.realName = name;
                                req.idNum = idNumber;

                                Thread thread = new Thread(new IdentifyTask(this, req));
                                thread.start();
                            }
                        }
                    }
                }

                break;
        }
    }
}
