/*
 * A withdrawal screen. onCreate starts a background BankCardLoadTask that fills the bank name,
 * card number and bank icon views, and reads the balance text from the "YEMONEY" extra. It then
 * calls findViews before setupViews, because setupViews uses the fields that findViews assigns.
 * Tapping btn_add checks the typed amount against that balance; if it passes, a WithdrawTask
 * thread sends the cusCode and the amount in an ImageLinkInfo request. The submitting flag blocks
 * repeat taps; this class clears it only when validation fails.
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
import com.seldefen.android.api.request.ImageLinkInfo;
import com.seldefen.android.api.request.PhoneInfo;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

import java.math.BigDecimal;

public class GetMoneyActivity extends BaseActivity implements View.OnClickListener{
    private ImageView backIcon;
    private TextView wechatView;
    private TextView phoneView;
    private Button addButton;
    private TextView balanceView;
    private EditText amountInput;
    /**
     * Raw balance text from the "YEMONEY" extra, shown as given and parsed only after its commas
     * are removed, so "1,200.50" is compared as 1200.50.
     */
    private String balance;
    /**
     * Gate for btn_add: 0 means idle, 1 means busy. It is reset to 0 in onCreate and after each
     * validation failure.
     */
    int submitting = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getmoney);

        submitting = 0;

        ImageView bankIcon = (ImageView) findViewById(R.id.id1);
        TextView bankView = (TextView) findViewById(R.id.id2);
        TextView cardNumView = (TextView) findViewById(R.id.id3);

        String cusCode = PrefsUtils.getString("cusCode", "");
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.cusCode = cusCode;
        // The task is given view references found just above, so it does not depend on the fields
        // that findViews sets later. cusCode falls back to an empty string when nothing is stored.
        Thread thread = new Thread(new BankCardLoadTask(this, phoneInfo, bankView, cardNumView, bankIcon));
        thread.start();

        Intent incoming = getIntent();
        balance = incoming.getStringExtra("YEMONEY");
        findViews();
        setupViews();
    }

    private void setupViews() {
        balanceView.setText(balance);
        backIcon.setOnClickListener(this);
        wechatView.setText(R.string.qq);
        phoneView.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    private void findViews() {
        balanceView = (TextView) findViewById(R.id.et_money);
        backIcon = (ImageView) findViewById(R.id.iv_ret);
        wechatView = (TextView) findViewById(R.id.tv_wx);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        addButton = (Button) findViewById(R.id.btn_add);
        amountInput = (EditText) findViewById(R.id.et_money1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ret:
                finish();
                break;
            case R.id.tv_phone:
                String phoneNum = phoneView.getText().toString();
                // ACTION_CALL places the call to the number shown in tv_phone directly, with no
                // dialer step. Android only allows this when the app holds the CALL_PHONE
                // permission.
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                startActivity(callIntent);
                break;
            case R.id.btn_add:
                // Ignore further clicks while a withdrawal request is pending
                if (submitting == 0) {
                    submitting = 1;
                    String amountInputString = amountInput.getText().toString();
                    // Only a plain decimal number is taken; a lone "." or other text is refused like
                    // an empty field.
                    if (!TextUtils.isEmpty(amountInputString) && amountInputString.matches("\\d+\\.?\\d*|\\.\\d+")) {
                        BigDecimal inputFigure = new BigDecimal(amountInputString);
                        // Uses compareTo, which ignores scale, so "100.0" equals "100". For
                        // example, with a balance of "1,200.50", an input of "1300" is greater,
                        // shows yebzwftx and frees the button. An input of exactly "1200.5"
                        // passes, because only a strictly larger amount is refused.
                        BigDecimal maxFigure = new BigDecimal(balance.replaceAll(",", ""));

                        if (inputFigure.compareTo(maxFigure) > 0) {
                            ToastUtils.showResId(this, R.string.yebzwftx);
                            submitting = 0;
                        } else {
                            String cusno = PrefsUtils.getString("cusCode", "");
                            // The amount is sent exactly as typed.
                            ImageLinkInfo req = new ImageLinkInfo();
                            req.cusCode = cusno;
                            req.amount = amountInputString;

                            // On this path submitting is left at 1, so btn_add stays blocked for
                            // as long as this activity lives, unless something else resets it.
                            Thread thread = new Thread(new WithdrawTask(this, req));
                            thread.start();
                        }
                    } else {
                        ToastUtils.showResId(this, R.string.txjebnwk);
                        submitting = 0;
                    }
                }
                break;
        }
    }
}
