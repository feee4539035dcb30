/*
 * Opens the product filter popup below the toolbar. The popup is created on the first click and
 * reused after that. While it is shown, the radio group and the product list are dimmed to 0.3
 * alpha, and FilterPopupDismissListener restores them.
 */
package com.seldefen.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

class FilterPopupClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    FilterPopupClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (mainActivity.popupWindow == null) {
            // The final true makes the popup focusable.
            mainActivity.popupWindow = new PopupWindow(mainActivity.titleListView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        }
        Drawable background = mainActivity.getResources().getDrawable(android.R.color.white);
        mainActivity.popupWindow.setBackgroundDrawable(background);
        mainActivity.popupWindow.setOutsideTouchable(false);
        mainActivity.popupWindow.setOnDismissListener(new FilterPopupDismissListener(this));
        mainActivity.popupWindow.showAsDropDown(mainActivity.toolbar);
        mainActivity.radioGroup.setAlpha(0.3f);
        mainActivity.refreshListView.setAlpha(0.3f);

        // A new FilterItemClickListener is attached on every open, each one tied to this click
        // listener and, through it, to mainActivity.
        mainActivity.titleListView.setOnItemClickListener(new FilterItemClickListener(FilterPopupClickListener.this));
    }
}
