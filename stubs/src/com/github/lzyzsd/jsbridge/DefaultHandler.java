/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written for this project's build
 * from the app's own calls. It has only the members the app uses.
 */
package com.github.lzyzsd.jsbridge;

/** The handler a BridgeWebView starts with: it takes the message and sends no answer. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
