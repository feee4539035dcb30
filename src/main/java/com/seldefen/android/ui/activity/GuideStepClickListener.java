package com.seldefen.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldefen.android.R;
import com.seldefen.android.common.MyApplication;
import com.seldefen.android.ui.customview.GuideDialog;
import com.seldefen.android.util.DensityUtil;
import com.seldefen.android.util.PrefsUtils;

/**
 * Steps a three-stage guide using mainActivity.guideStep: 0 shows stage two, 1 shows stage
 * three, and 2 closes it.
 */
class GuideStepClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final ImageView guideClose;
    final ImageView guideLineFirst;
    final ImageView guideLineSecond;
    final RelativeLayout guideLayoutFirst;
    final RelativeLayout guideLayoutSecond;
    final ImageView guideNext;
    final RelativeLayout guideLayoutThird;
    final ImageView guideLineThird;
    final GuideDialog guideDialog;

    GuideStepClickListener(MainActivity activity, ImageView close, ImageView lineFirst,
            ImageView lineSecond, RelativeLayout layoutFirst, RelativeLayout layoutSecond,
            ImageView next, RelativeLayout layoutThird, ImageView lineThird, GuideDialog dialog) {
        mainActivity = activity;
        guideClose = close;
        guideLineFirst = lineFirst;
        guideLineSecond = lineSecond;
        guideLayoutFirst = layoutFirst;
        guideLayoutSecond = layoutSecond;
        guideNext = next;
        guideLayoutThird = layoutThird;
        guideLineThird = lineThird;
        guideDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (mainActivity.guideStep == 0) {
            // Moves the close icon to the top-right corner, 3 dp from the top and 7 dp from the
            // right, converted to pixels.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = DensityUtil.dip2px(MyApplication.appContext, 3);
            layoutParams.rightMargin = DensityUtil.dip2px(MyApplication.appContext, 7);
            guideClose.setLayoutParams(layoutParams);
            guideLineFirst.setVisibility(View.INVISIBLE);
            guideLineSecond.setVisibility(View.VISIBLE);
            guideLayoutFirst.setVisibility(View.INVISIBLE);
            guideLayoutSecond.setVisibility(View.VISIBLE);
            mainActivity.guideStep++;
        } else if (mainActivity.guideStep == 1) {
            // The final stage swaps the next button image and shows the third line.
            guideNext.setImageResource(R.mipmap.isee);
            guideLayoutSecond.setVisibility(View.INVISIBLE);
            guideLayoutThird.setVisibility(View.VISIBLE);
            guideLineSecond.setVisibility(View.INVISIBLE);
            guideLineThird.setVisibility(View.VISIBLE);
            mainActivity.guideStep++;
        } else if (mainActivity.guideStep == 2) {
            // The last click closes the guide and clears personalGuideIsFirst. guideStep is
            // not reset here, so it stays 2.
            guideDialog.dismiss();
            PrefsUtils.putBoolean("personalGuideIsFirst", false);
        }
    }
}
