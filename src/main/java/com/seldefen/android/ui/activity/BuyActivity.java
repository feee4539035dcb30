/*
 * Shows a purchase confirmation for one product and submits the purchase. Product fields arrive as
 * intent extras. bindData reads them and fills the views on every onResume, so a coupon chosen on
 * ChooseCouponActivity and stored by onActivityResult before onResume runs again appears in the
 * rate and coupon text. Pressing join disables the button and runs a BuyTask on a new thread with
 * the stored product code, amount and coupon number.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.api.request.IdNameTypeInfo;
import com.seldefen.android.util.PrefsUtils;
import com.seldefen.android.util.SpanUtils;
import com.seldefen.android.util.StringUtils;

public class BuyActivity extends BaseActivity implements View.OnClickListener {
    private TextView buyNameView;
    private TextView buyRateView;
    private TextView buyDayView;
    private TextView buyTypeView;
    private TextView buyMoneyView;
    private TextView buyCouponView;
    TextView buyJoinView;

    /**
     * 此部分由Intent获得
     */
    private Intent intent;
    private String prdName;
    String prdCode;
    private String relAmount;
    private String period;
    private CharSequence rateText;
    private String repayType;

    /**
     * Coupon description and number start empty, meaning no coupon, and change only through
     * onActivityResult.
     */
    private String cpnInfo = "";
    private String cpnNum = "";


    private RelativeLayout couponLayout;
    private ImageView backView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

    private void initViews() {
        buyNameView = (TextView) findViewById(R.id.buy_name);
        buyRateView = (TextView) findViewById(R.id.buy_rate);
        buyDayView = (TextView) findViewById(R.id.buy_day);
        buyTypeView = (TextView) findViewById(R.id.buy_type);
        buyMoneyView = (TextView) findViewById(R.id.buy_money);
        buyCouponView = (TextView) findViewById(R.id.buy_coupon);
        buyJoinView = (TextView) findViewById(R.id.buy_join);
        couponLayout = (RelativeLayout) findViewById(R.id.use_coupon);
        backView = (ImageView) findViewById(R.id.backoff);
    }

    private void bindData() {
        intent = getIntent();
        prdCode = intent.getStringExtra("prdCode");
        prdName = intent.getStringExtra("prdName");
        relAmount = intent.getStringExtra("relAmount");
        // The rate arrives as a double, 0 when the extra is absent, and is turned into a string
        // before being combined with the coupon info; for example 8.5 becomes "8.5".
        rateText = SpanUtils.buildRateStringRange(this, String.valueOf(intent.getDoubleExtra("rate", 0)), cpnInfo);
        repayType = intent.getStringExtra("repayType");
        // The extra key is read as "peroid", so callers must use that exact spelling.
        period = intent.getStringExtra("peroid");

        buyNameView.setText(prdName);
        buyRateView.setText(rateText);
        buyDayView.setText(period);
        buyTypeView.setText(repayType);
        // The amount text is formatted with commas by StringUtils and followed by the yuan sign.
        buyMoneyView.setText(StringUtils.formatWithCommas(relAmount) + "元");
        buyCouponView.setText(SpanUtils.buildOptionalInterest(this, cpnInfo));
        buyJoinView.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChooseCouponActivity returns 1 when it is left by its back icon or the back key, and 0
        // with empty strings when no coupon is wanted; only code 0 replaces the stored coupon, and
        // the next onResume shows the change.
        if (resultCode == 0) {
            cpnInfo = data.getStringExtra("cpnInfo");
            cpnNum = data.getStringExtra("cpnNum");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_join:
                // Disabled before the thread starts, so a second tap cannot start a second
                // purchase request.
                buyJoinView.setEnabled(false);
                IdNameTypeInfo request = new IdNameTypeInfo();
                request.cusCode = PrefsUtils.getString("cusCode", "");
                // The bonus amount is always sent as "0".
                request.bonusAmount = "0";
                request.prdCode = prdCode;
                request.amount = relAmount;
                request.couponNum = cpnNum;
                new Thread(new BuyTask(this, request)).start();
                break;
            case R.id.use_coupon:
                Intent intent1 = new Intent(BuyActivity.this, ChooseCouponActivity.class);
                intent1.putExtra("prdCode", prdCode);
                // The purchase amount is sent under the "cpnProps" key, which the coupon screen
                // passes on in its coupon query.
                intent1.putExtra("cpnProps", relAmount);
                startActivityForResult(intent1, 0);
                break;
            case R.id.backoff:
                finish();
                break;
        }

    }
}
