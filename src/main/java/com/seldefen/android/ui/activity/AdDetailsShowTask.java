/*
 * Runs on the UI thread to put the loaded title into titleView and the HTML content into
 * contentWebView.
 */
package com.seldefen.android.ui.activity;

class AdDetailsShowTask implements Runnable {
    final AdDetailsLoadTask task;
    final String title;
    final String content;

    AdDetailsShowTask(AdDetailsLoadTask task, String title, String content) {
        this.task = task;
        this.title = title;
        this.content = content;
    }

    @Override
    public void run() {
        task.activity.titleView.setText(title);
        // The content passes through addImageStyle and loads as UTF-8 HTML with no base URL or
        // history URL.
        task.activity.contentWebView.loadDataWithBaseURL(null,
                task.activity.addImageStyle(content), "text/html",
                "UTF-8", null);
    }
}
