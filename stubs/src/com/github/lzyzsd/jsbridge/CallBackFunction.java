/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written for this project's build
 * from the app's own calls. It has only the members the app uses.
 */
package com.github.lzyzsd.jsbridge;

/** Answers one page message; the data goes to the callback the page passed with it. */
public interface CallBackFunction {
    void onCallBack(String data);
}
