/*
 * Opens MyAssetsDetailActivity for a tapped row in the in-progress list, passing that row's trade
 * number and amount string as the trdNum and capital extras.
 */
package com.seldefen.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AssetsProgressItemClickListener implements AdapterView.OnItemClickListener {
    final AssetsLoadResultRunnable resultRunnable;

    AssetsProgressItemClickListener(AssetsLoadResultRunnable runnable) {
        resultRunnable = runnable;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(resultRunnable.assetsLoadTask.myAssetsActivity, MyAssetsDetailActivity.class);
        // Position minus one indexes inProgressItems, so position 1 is the first item; both
        // lookups read the same row.
        intent.putExtra("trdNum", resultRunnable.assetsLoadTask.myAssetsActivity.inProgressItems.get(position - 1).getTrdNum());
        intent.putExtra("capital", resultRunnable.assetsLoadTask.myAssetsActivity.inProgressItems.get(position - 1).getStrTrdAmount());
        resultRunnable.assetsLoadTask.myAssetsActivity.startActivity(intent);
    }
}
