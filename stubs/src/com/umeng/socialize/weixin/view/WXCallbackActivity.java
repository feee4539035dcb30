/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project's build from
 * the app's own calls. It has only the members the app uses.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** The screen WeChat returns to after a share. Nothing comes back here, so it closes at once. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
