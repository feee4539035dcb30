/*
 * Shows the first announcement's title, cutting titles longer than 16 characters to their first 16
 * plus "...". A 20-character title shows its first 16 characters, then "...".
 */
package com.seldefen.android.ui.finance;

class ShowAdTitleRunnable implements Runnable {
    final LoadAdRunnable parent;

    ShowAdTitleRunnable(LoadAdRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        String title = parent.fragment.adList.get(0).getNewsTitle();
        if (title.length() > 16) {
            parent.adTextView.setText(title.substring(0, 16) + "...");
        } else {
            parent.adTextView.setText(title);
        }
    }
}
