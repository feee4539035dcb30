/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written for this project's build
 * from the app's own calls. It has only the members the app uses.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A WebView whose pages can message the app. The page calls
 * window.WebViewJavascriptBridge.send(data, callback); the data string reaches the default handler
 * on the main thread, and the handler's onCallBack answer goes to callback. JavaScript is on, and
 * the view installs its own BridgeWebViewClient until another one is set.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {

    /** Name of the page object. */
    static final String PAGE_OBJECT = "WebViewJavascriptBridge";

    /**
     * Page side, run when a page has loaded: wraps the native object in one that keeps the
     * callbacks, then fires WebViewJavascriptBridgeReady for pages that wait for it.
     */
    private static final String PAGE_BRIDGE = "(function(){"
            + "var n=window." + PAGE_OBJECT + ";if(!n||n._ready)return;"
            + "var cbs={},seq=0;"
            + "window." + PAGE_OBJECT + "={_ready:true,"
            + "send:function(d,cb){var id='';if(typeof cb==='function'){id='cb'+(++seq);cbs[id]=cb;}"
            + "n.send(typeof d==='string'?d:JSON.stringify(d),id);},"
            + "init:function(){},"
            + "_reply:function(id,r){var cb=cbs[id];delete cbs[id];if(cb)cb(r);}};"
            + "var e=document.createEvent('Events');e.initEvent('" + PAGE_OBJECT + "Ready');"
            + "document.dispatchEvent(e);})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageChannel(), PAGE_OBJECT);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    void injectPageBridge() {
        evaluateJavascript(PAGE_BRIDGE, null);
    }

    /** Hands one page message to the default handler on the main thread. */
    void deliver(final String data, final String callbackId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                defaultHandler.handler(data, new PageReply(callbackId));
            }
        });
    }

    /** Sends a handler's answer to the callback the page gave with its message. */
    private class PageReply implements CallBackFunction {
        private final String callbackId;

        PageReply(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onCallBack(String data) {
            if (TextUtils.isEmpty(callbackId)) {
                return;
            }
            final String script = "window." + PAGE_OBJECT + "._reply(" + JSONObject.quote(callbackId)
                    + "," + JSONObject.quote(data) + ");";
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    /**
     * The object the page sees before PAGE_BRIDGE wraps it. Called on a WebView thread; public so
     * that the WebView may call it.
     */
    public class PageChannel {
        @JavascriptInterface
        public void send(String data) {
            deliver(data, null);
        }

        @JavascriptInterface
        public void send(String data, String callbackId) {
            deliver(data, callbackId);
        }
    }
}
