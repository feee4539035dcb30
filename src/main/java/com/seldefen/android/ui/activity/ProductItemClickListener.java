/*
 * Opens ProductDetailActivity for the tapped product, passing its prdCode extra.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;

    ProductItemClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Position minus one indexes products, so position 1 is the first product; this is the
        // same list that ProductLoadResultRunnable appends to.
        String prdCode = mainActivity.products.get(position - 1).getPrdCode();
        Intent intent = new Intent(mainActivity, ProductDetailActivity.class);
        intent.putExtra("prdCode", prdCode);
        mainActivity.startActivity(intent);
    }
}
