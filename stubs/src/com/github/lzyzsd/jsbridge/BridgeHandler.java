/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written for this project's build
 * from the app's own calls. It has only the members the app uses.
 */
package com.github.lzyzsd.jsbridge;

/** Receives a message the page sent; function sends the answer back to the page. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
