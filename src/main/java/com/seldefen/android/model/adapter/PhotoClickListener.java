/*
 * Forwards a tap on any photo page to the owning PhotoPagerAdapter's listener, which must be set
 * before the first tap.
 */
package com.seldefen.android.model.adapter;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;

    PhotoClickListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onPhotoClick();
    }
}
