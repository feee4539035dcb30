/*
 * Opens MyAssetsDetailActivity for a tapped row in the repaid list, passing that row's trade
 * number and amount string as the trdNum and capital extras.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AssetsBackItemClickListener implements AdapterView.OnItemClickListener {
    final AssetsLoadResultRunnable resultRunnable;

    AssetsBackItemClickListener(AssetsLoadResultRunnable runnable) {
        resultRunnable = runnable;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(resultRunnable.assetsLoadTask.myAssetsActivity, MyAssetsDetailActivity.class);
        // Position is shifted down by one to index repaidItems, so position 1 maps to the first
        // item; both extras read that same row.
        intent.putExtra("trdNum", resultRunnable.assetsLoadTask.myAssetsActivity.repaidItems.get(position - 1).getTrdNum());
        intent.putExtra("capital", resultRunnable.assetsLoadTask.myAssetsActivity.repaidItems.get(position - 1).getStrTrdAmount());
        resultRunnable.assetsLoadTask.myAssetsActivity.startActivity(intent);
    }
}
