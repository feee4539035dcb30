package com.seldefen.android.ui.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.seldefen.android.R;

/**
 * Full-screen translucent overlay for the first-run guides, in the style of the finance guide. The
 * caller sets the content view and its listeners step through and dismiss it.
 */
public class GuideDialog extends Dialog {

    public GuideDialog(Context context, Activity activity) {
        super(context, R.style.FinanceGuideDialog);
        setOwnerActivity(activity);
    }
}
