/*
 * Shows the usage introduction layout and hooks its backoff view to a UseIntroductionBackListener.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.seldefen.android.R;

public class UseIntroductionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_introduction);
        // There is no null check, so the layout must contain a view with the id backoff.
        View backButton = findViewById(R.id.backoff);
        backButton.setOnClickListener(new UseIntroductionBackListener(this));
    }
}
