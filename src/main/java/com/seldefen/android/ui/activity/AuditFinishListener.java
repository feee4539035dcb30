/*
 * Closes AuditDataActivity when a photo in the PhotoPagerAdapter is clicked, so tapping any photo
 * leaves the screen.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.model.adapter.PhotoPagerAdapter;

class AuditFinishListener implements PhotoPagerAdapter.OnPhotoClickListener {
    final AuditDataActivity activity;
    AuditFinishListener(AuditDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPhotoClick() {
        activity.finish();
    }
}
