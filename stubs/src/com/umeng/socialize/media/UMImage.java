/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project's build from
 * the app's own calls. It has only the members the app uses.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** The thumbnail of a share. */
public class UMImage {
    final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
