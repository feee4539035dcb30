/*
 * Handles a choice in the filter popup's list. It records the tab and maps the position to a
 * product type, then refreshes the title list and the toolbar text. Finally it closes the popup
 * after a short delay and reloads products starting from page 1.
 */
package com.seldefen.android.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final FilterPopupClickListener popupListener;

    FilterItemClickListener(FilterPopupClickListener listener) {
        popupListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupListener.mainActivity.selectedTab = position;
        // Positions 0 to 5 map to fixed product type codes; any other position leaves productType
        // unchanged, while selectedTab and the title are still updated.
        switch (position) {
            case 0:
                popupListener.mainActivity.productType = 0;
                break;
            case 1:
                popupListener.mainActivity.productType = 30;
                break;
            case 2:
                popupListener.mainActivity.productType = 7;
                break;
            case 3:
                popupListener.mainActivity.productType = 8;
                break;
            case 4:
                popupListener.mainActivity.productType = 9;
                break;
            case 5:
                popupListener.mainActivity.productType = 10;
                break;
        }
        popupListener.mainActivity.resetSelectionFlags();
        popupListener.mainActivity.titleAdapter.notifyDataSetChanged();
        popupListener.mainActivity.titleView.setText(popupListener.mainActivity.titles.get(position));
        // The popup is closed through the handler 50 ms later rather than here, after the title
        // list and title text have been updated.
        popupListener.mainActivity.handler.postDelayed(new FilterDismissRunnable(this), 50);
        popupListener.mainActivity.productListView.setSelection(0);

        // pageNumber is set to 1 and products is cleared before loadProducts, because
        // ProductLoadResultRunnable appends to products; without this, the new type's items would
        // follow the old ones.
        popupListener.mainActivity.pageNumber = 1;
        popupListener.mainActivity.products.clear();
        popupListener.mainActivity.loadProducts();
    }
}
