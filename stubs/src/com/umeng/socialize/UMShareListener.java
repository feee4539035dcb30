/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project's build from
 * the app's own calls. It has only the members the app uses.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Outcome of ShareAction.share(). */
public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
