/*
 * Back button on the assets screen. If the launching intent had isFromInvestActivity set to true,
 * it opens ProductDetailActivity with the same prdCode extra; otherwise it finishes.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;

class MyAssetsBackClickListener implements View.OnClickListener {
    final MyAssetsActivity myAssetsActivity;

    MyAssetsBackClickListener(MyAssetsActivity activity) {
        myAssetsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = myAssetsActivity.getIntent();
        // The flag is read again from the intent on each click and stored on the activity, and a
        // missing extra counts as false; the first branch does not finish the assets screen.
        myAssetsActivity.fromInvestActivity = intent.getBooleanExtra("isFromInvestActivity", false);
        if (myAssetsActivity.fromInvestActivity) {
            Intent intent2 = new Intent(myAssetsActivity, ProductDetailActivity.class);
            String prdCode = intent.getStringExtra("prdCode");
            intent2.putExtra("prdCode", prdCode);
            myAssetsActivity.startActivity(intent2);
        } else {
            myAssetsActivity.finish();
        }
    }
}
