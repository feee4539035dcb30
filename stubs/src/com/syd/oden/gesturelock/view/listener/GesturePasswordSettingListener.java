/*
 * Stand-in for the GestureLock library (com.syd.oden.gesturelock), written for this project's
 * build from the app's own calls. It has only the members the app uses.
 */
package com.syd.oden.gesturelock.view.listener;

/** Set mode: first drawing, then a confirming drawing. */
public interface GesturePasswordSettingListener {
    /** The first drawing has length points; false rejects it and the user draws again. */
    boolean onFirstInputComplete(int length);

    /** The confirming drawing equals the first; the view has already stored the pattern (getPassword). */
    void onSuccess();

    /** The confirming drawing differs from the first. */
    void onFail();
}
