/*
 * Takes an amount and submits it, with the cusCode stored in preferences, as a TimeRangeInfo
 * request run by BindStatusTask on a new thread. isSubmitting guards the charge button, so a tap
 * while it is 1 does nothing; here it goes back to 0 only when the amount is empty. The uTOnb
 * extra decides what back does: finish when it is empty, open MainActivity when it equals wawa.
 * Tapping the phone text starts a call to the number it shows.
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
import com.seldefen.android.api.request.TimeRangeInfo;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.ToastUtils;

public class NBindActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private EditText amountInput;
    private Button chargeButton;
    private TextView phoneView;
    private String sourceFlag;
    /**
     * 0 when idle, 1 once a submit has started.
     */
    int isSubmitting =0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nbind);
        isSubmitting = 0;
        Intent intent = getIntent();
        sourceFlag = intent.getStringExtra("uTOnb");
        findViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        chargeButton.setOnClickListener(this);
    }

    private void findViews() {
        backButton = (ImageView) findViewById(R.id.iv_ret);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        chargeButton = (Button) findViewById(R.id.bt_cz);
        amountInput = (EditText) findViewById(R.id.et_money);
        TextView tipsView = (TextView) findViewById(R.id.tv_wx);
        tipsView.setText(R.string.wx2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ret:
                // An empty uTOnb finishes; wawa opens MainActivity without finishing this one; any
                // other value does nothing.
                if (TextUtils.isEmpty(sourceFlag)) {
                    finish();
                } else {
                    if ("wawa".equals(sourceFlag)) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                }
                break;
            case R.id.tv_phone:
                String phone = phoneView.getText().toString();
                // ACTION_CALL places the call at once, using the phone view's text as the number.
                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(i);
                break;
            case R.id.bt_cz:
                // The first tap moves 0 to 1 and continues; any tap while it is 1 returns.
                if (isSubmitting == 0){
                    isSubmitting = 1;
                }else{
                    return;
                }
                String amount = amountInput.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showText(this, "充值金额不能为空");
                    // Reset so the user can enter an amount and tap again.
                    isSubmitting = 0;
                    return;
                }
                String cusCode = PrefsUtils.getString("cusCode","");
                TimeRangeInfo timeRangeInfo =new TimeRangeInfo();
                // cusCode and the amount are set here; the request runs on a
                // new thread.
                timeRangeInfo.cusCode = cusCode;
                timeRangeInfo.amount = amount;
                new Thread(new BindStatusTask(this,timeRangeInfo)).start();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, with the same uTOnb rule as the back image.
        if (TextUtils.isEmpty(sourceFlag)) {
            finish();
        } else {
            if ("wawa".equals(sourceFlag)) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }
}
