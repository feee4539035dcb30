/*
 * Stand-in for the GestureLock library (com.syd.oden.gesturelock), written for this project's
 * build from the app's own calls. It has only the members the app uses.
 */
package com.syd.oden.gesturelock.view.listener;

/** Verify mode: a drawn pattern was compared with the stored one. */
public interface GestureEventListener {
    void onGestureEvent(boolean matched);
}
