/*
 * Shows one transaction's details, read entirely from the launching intent's string extras. The
 * type extra jylx00 decides the layout. The product-name row is hidden for four types, the
 * interest row is shown only for 回款, and a successful 提现 gets a note on its status. Back goes to
 * MainActivity when add_m is "1" and otherwise closes the screen.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.util.StringUtils;

public class TradeDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView typeText, orderIdText, amountText, statusText, createTimeText, endTimeText,productNameText;
    private TextView interestText;
    private Intent sourceIntent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradedetails);
        RelativeLayout productNameRow=(RelativeLayout) findViewById(R.id.rl_one);
        RelativeLayout interestRow= (RelativeLayout) findViewById(R.id.r_l);
        sourceIntent = getIntent();
        // Hides the product-name row for 充值, 提现, 退款 and 红包; other types keep the layout's
        // visibility.
        if(sourceIntent.getStringExtra("jylx00").equals("充值") || sourceIntent.getStringExtra("jylx00").equals("提现")
                || sourceIntent.getStringExtra("jylx00").equals("退款") || sourceIntent.getStringExtra("jylx00").equals("红包")){
            productNameRow.setVisibility(View.GONE);
        }
        // Only 回款 makes the interest row visible; any other type leaves it as the layout sets it.
        if(sourceIntent.getStringExtra("jylx00").equals("回款")){
            interestRow.setVisibility(View.VISIBLE);
        }
        bindViews();
        bindDetails(sourceIntent);
    }

    private void bindDetails(Intent sourceIntent) {
        backButton.setOnClickListener(this);
        typeText.setText(sourceIntent.getStringExtra("jylx00"));
        orderIdText.setText(sourceIntent.getStringExtra("jybh00"));
        // The raw amount goes through formatDecimal with 2 places, then formatWithCommas, and then
        // gets the 元 suffix.
        amountText.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(sourceIntent.getStringExtra("jyje00"), 2)) + "元");
        // Both conditions must hold: a successful 提现 gets a note about bank arrival time appended,
        // and every other result shows jyjg00 as it is.
        if(sourceIntent.getStringExtra("jylx00").equals("提现") && sourceIntent.getStringExtra("jyjg00").equals("成功")){
            statusText.setText(sourceIntent.getStringExtra("jyjg00") + "(实际时间以银行到账时间为准)");
        } else{
            statusText.setText(sourceIntent.getStringExtra("jyjg00"));
        }
        createTimeText.setText(sourceIntent.getStringExtra("cjsj00"));
        endTimeText.setText(sourceIntent.getStringExtra("zzsj00"));
        // The product name is filled only for 投资 and 回款; other types leave that text unset.
        if(sourceIntent.getStringExtra("jylx00").equals("投资") || sourceIntent.getStringExtra("jylx00").equals("回款")){
            productNameText.setText(sourceIntent.getStringExtra("cpmc00"));
        }
        if(sourceIntent.getStringExtra("jylx00").equals("回款")){
            String interest = sourceIntent.getStringExtra("jxqjl00");
            // Both "0" and the literal text "null" show the placeholder 一一 instead of a formatted
            // amount.
            if("0".equals(interest) || "null".equals(interest)){
                interestText.setText("一一");
            } else{
                interestText.setText(StringUtils.formatWithCommas(StringUtils.formatDecimal(interest,2)) + "元");
            }
        }
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.ret);
        typeText = (TextView) findViewById(R.id.tv1);
        orderIdText = (TextView) findViewById(R.id.tv2);
        amountText = (TextView) findViewById(R.id.tv3);
        statusText = (TextView) findViewById(R.id.tv4);
        createTimeText = (TextView) findViewById(R.id.tv5);
        endTimeText = (TextView) findViewById(R.id.tv_endtime);
        productNameText = (TextView) findViewById(R.id.tv_cpmc);
        interestText = (TextView) findViewById(R.id.t_v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ret:
                // When add_m is "1", MainActivity starts without this screen finishing; any other
                // value, or no extra, closes this screen.
                if("1".equals(sourceIntent.getStringExtra("add_m"))){
                    Intent intent = new Intent(TradeDetailsActivity.this, MainActivity.class);
                    startActivity(intent);
                } else{
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, so the default back handling happens before the add_m
        // check.
        if("1".equals(sourceIntent.getStringExtra("add_m"))){
            Intent intent = new Intent(TradeDetailsActivity.this, MainActivity.class);
            startActivity(intent);
        } else{
            finish();
        }
    }
}
