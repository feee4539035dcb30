/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project's build from
 * the app's own calls. It has only the members the app uses.
 */
package com.umeng.socialize.bean;

/** Share targets: a WeChat chat, WeChat Moments. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
