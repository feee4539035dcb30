/*
 * Fetches news details for the given TextInfo request through the activity's apiClient and hands
 * the outcome to the UI thread. On success the title and content go to AdDetailsShowTask, a failed
 * response goes to AdDetailsErrorNotifier, and a null one goes to AdDetailsEmptyNotifier.
 */
package com.seldefen.android.ui.activity;

import com.seldefen.android.api.request.AdDetailsResult;
import com.seldefen.android.api.request.TextInfo;

/**
 * <p/>
 * 广告详情页面，广告内容获取异步任务
 * <p/>
 */
class AdDetailsLoadTask implements Runnable {

    final AdDetailsActivity activity;
    final TextInfo request;

    AdDetailsLoadTask(AdDetailsActivity activity, TextInfo request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        AdDetailsResult result = activity.apiClient.fetchNewsDetail(request);
        if (result != null && result.success) {
            String title = result.adDetails.getBody().getNewsDetails().getNewsTitle();
            String newsContent = result.adDetails.getBody().getNewsDetails().getNewsContent();
            // Title and content are read before posting, so the posted runnable only has to update
            // views.
            activity.runOnUiThread(new AdDetailsShowTask(this, title, newsContent));
        } else if (result != null && !result.success) {
            activity.runOnUiThread(new AdDetailsErrorNotifier(this, result));
        } else {
            activity.runOnUiThread(new AdDetailsEmptyNotifier(this));
        }
    }
}
