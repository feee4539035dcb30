package com.seldefen.android.ui.activity;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Empty subclass that takes all of its behavior from Umeng's WXCallbackActivity.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
