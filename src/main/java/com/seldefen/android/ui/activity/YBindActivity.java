/*
 * Recharge screen. onCreate fills the icon, name, card tail and quota from the intent extras
 * "uri", "name", "num" and "amount", then binds the views and their clicks. Tapping add reads the
 * amount field, and if it is not empty it starts YBindFormCheck on a new thread with the customer
 * code and the amount. While submitting is 1, further taps on add are ignored. Tapping the phone
 * text starts a call to the number it shows.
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

import com.bumptech.glide.Glide;
import com.seldefen.android.R;
import com.seldefen.android.api.request.TimeRangeInfo;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

public class YBindActivity extends BaseActivity implements View.OnClickListener {

    private EditText etMoney;
    private Button btnAdd;
    private TextView tvPhone;
    private ImageView ivReturn;
    /**
     * 0 means a tap on add may start a check. In this file it goes back to 0 only in onCreate and
     * in the empty-amount branch.
     */
    int submitting = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);

        submitting = 0;

        ImageView bankIconView = (ImageView) findViewById(R.id.id1);
        TextView bankNameView = (TextView) findViewById(R.id.id2);
        TextView cardNumView = (TextView) findViewById(R.id.id3);
        TextView quotaView = (TextView) findViewById(R.id.tv_ed);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String num = intent.getStringExtra("num");
        String uri = intent.getStringExtra("uri");
        String money = intent.getStringExtra("amount");

        quotaView.setText(money);
        bankNameView.setText(name);
        // The num extra is shown after the fixed prefix, so a num of "1234" displays as 尾号1234.
        cardNumView.setText("尾号" + num);
        Glide.with(this).load(uri).into(bankIconView);

        // initViews must run before bindListeners, because the listeners are set on the fields
        // that initViews assigns.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        btnAdd.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    private void initViews() {
        btnAdd = (Button) findViewById(R.id.btn_add);
        etMoney = (EditText) findViewById(R.id.et_money);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        TextView tvWx = (TextView) findViewById(R.id.tv_wx);
        tvWx.setText(R.string.wx4);
        ivReturn = (ImageView) findViewById(R.id.iv_ret);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_ret:                //返回
                finish();
                break;
            case R.id.btn_add:               //充值
                if (submitting == 0) {
                    // The flag is set before validation, so a second tap is ignored until the flag
                    // is cleared.
                    submitting = 1;
                    String amount = etMoney.getText().toString();
                    if (TextUtils.isEmpty(amount)) {
                        ToastUtils.showText(this, "充值金额不能为空");
                        submitting = 0;
                        return;
                    }
                    // The customer code is not checked here, and an empty default is sent as it
                    // is.
                    String cusCode = PrefsUtils.getString("cusCode", "");
                    // The amount text is sent exactly as typed, without parsing.
                    TimeRangeInfo request = new TimeRangeInfo();
                    request.cusCode = cusCode;
                    request.amount = amount;
                    new Thread(new YBindFormCheck(this, request)).start();
                }
                break;
            case R.id.tv_phone:                     //拨打电话
                String phoneNum = tvPhone.getText().toString();
                // ACTION_CALL dials straight away rather than opening the dialer, and it needs the
                // CALL_PHONE permission.
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                startActivity(intent);
                break;
        }
    }
}
