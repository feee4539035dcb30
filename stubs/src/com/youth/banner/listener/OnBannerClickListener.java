/*
 * Stand-in for the Banner library (com.youth.banner), written for this project's build from the
 * app's own calls. It has only the members the app uses.
 */
package com.youth.banner.listener;

/** A tap on a banner page; position counts from 1. */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
