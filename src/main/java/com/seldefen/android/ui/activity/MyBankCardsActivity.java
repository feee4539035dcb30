/*
 * Shows one bank card from the launch intent: the name, num and uri extras fill the name, number
 * and logo views, with Glide loading the logo from uri. findViews must run before bindCardData,
 * which uses the views it finds, and tapping the back image finishes the activity.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldefen.android.R;

public class MyBankCardsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView cardNameView;
    private TextView cardNumberView;
    private ImageView bankLogoView;
    private String cardName;
    private String cardNumber;
    private String logoUri;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybankcards);
        Intent intent = getIntent();
        // Extras are read before the views exist and kept in fields until bindCardData.
        cardName = intent.getStringExtra("name");
        cardNumber = intent.getStringExtra("num");
        logoUri = intent.getStringExtra("uri");
        findViews();
        bindCardData();
    }

    private void bindCardData() {
        backButton.setOnClickListener(this);
        cardNameView.setText(cardName);
        cardNumberView.setText(cardNumber);
        Glide.with(this).load(logoUri).into(bankLogoView);
    }

    private void findViews() {
        backButton = (ImageView) findViewById(R.id.iv);
        cardNameView = (TextView) findViewById(R.id.tv1);
        cardNumberView = (TextView) findViewById(R.id.tv11);
        bankLogoView = (ImageView) findViewById(R.id.iv1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv:
                finish();
                break;
        }
    }
}
