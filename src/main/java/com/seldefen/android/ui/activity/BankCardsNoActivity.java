/*
 * Shows a screen built from the no-bank-cards layout and hands its image view a click listener
 * that holds this activity.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.seldefen.android.R;

public class BankCardsNoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banknocards);
        ImageView iv = (ImageView) findViewById(R.id.iv);
        // findViewById gives null when the layout has no view with this id, so the guard skips the
        // listener in that case.
        if (iv != null) {
            iv.setOnClickListener(new BankCardsNoClickListener(BankCardsNoActivity.this));
        }
    }
}
