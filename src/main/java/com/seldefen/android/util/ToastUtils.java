package com.seldefen.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts; one at a time, so a new one replaces the pending one and cancel() dismisses it.
 * Safe to call from any thread.
 */
public class ToastUtils {
    private static Toast toast;

    public static void showText(final Context context, final String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showText(context, text);
                }
            });
            return;
        }
        cancel();
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showResId(Context context, int resId) {
        showText(context, context.getString(resId));
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
