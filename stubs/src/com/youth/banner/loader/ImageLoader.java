/*
 * Stand-in for the Banner library (com.youth.banner), written for this project's build from the
 * app's own calls. It has only the members the app uses.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Puts one banner image (path) into the ImageView the banner made for it. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, View imageView);
}
