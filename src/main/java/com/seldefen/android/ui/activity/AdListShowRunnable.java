/*
 * Shows the loaded ads on the UI thread. It makes the list visible, hides the background image and
 * sets a new AdListAdapter built from the activity's titles, times and contents lists.
 */
package com.seldefen.android.ui.activity;

import android.view.View;

import com.seldefen.android.model.adapter.AdListAdapter;

class AdListShowRunnable implements Runnable {
    final AdListLoadRunnable owner;

    AdListShowRunnable(AdListLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.adListView.setVisibility(View.VISIBLE);
        owner.activity.backgroundImage.setVisibility(View.INVISIBLE);
        owner.activity.adapter = new AdListAdapter(owner.activity.titles, owner.activity.times, owner.activity.contents, owner.activity);
        owner.activity.adListView.setAdapter(owner.activity.adapter);
    }
}
