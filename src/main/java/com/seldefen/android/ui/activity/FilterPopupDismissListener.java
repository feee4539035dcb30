/*
 * Restores full opacity on the radio group and the product list when the filter popup closes,
 * undoing the 0.3 alpha set when it opened.
 */
package com.seldefen.android.ui.activity;

import android.widget.PopupWindow;

class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    final FilterPopupClickListener popupListener;

    FilterPopupDismissListener(FilterPopupClickListener listener) {
        popupListener = listener;
    }

    @Override
    public void onDismiss() {
        popupListener.mainActivity.radioGroup.setAlpha(1f);
        popupListener.mainActivity.refreshListView.setAlpha(1f);
    }
}
