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
    final ImageView guideArrow;
    final ImageView guideSecond;
    final ImageView guideThird;
    final RelativeLayout guideLayoutFirst;
    final RelativeLayout guideLayoutSecond;
    final ImageView guideIcon;
    final RelativeLayout guideLayoutThird;
    final ImageView guideCloseIcon;
    final GuideDialog guideDialog;

    GuideStepClickListener(MainActivity activity, ImageView arrow, ImageView second,
            ImageView third, RelativeLayout layoutFirst, RelativeLayout layoutSecond,
            ImageView icon, RelativeLayout layoutThird, ImageView closeIcon, GuideDialog dialog) {
        mainActivity = activity;
        guideArrow = arrow;
        guideSecond = second;
        guideThird = third;
        guideLayoutFirst = layoutFirst;
        guideLayoutSecond = layoutSecond;
        guideIcon = icon;
        guideLayoutThird = layoutThird;
        guideCloseIcon = closeIcon;
        guideDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (mainActivity.guideStep == 0) {
            // Moves the arrow to the top-right corner, 3 dp from the top and 7 dp from the right,
            // converted to pixels.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = DensityUtil.dip2px(MyApplication.appContext, 3);
            layoutParams.rightMargin = DensityUtil.dip2px(MyApplication.appContext, 7);
            guideArrow.setLayoutParams(layoutParams);
            guideSecond.setVisibility(View.INVISIBLE);
            guideThird.setVisibility(View.VISIBLE);
            guideLayoutFirst.setVisibility(View.INVISIBLE);
            guideLayoutSecond.setVisibility(View.VISIBLE);
            mainActivity.guideStep++;
        } else if (mainActivity.guideStep == 1) {
            // The final stage swaps the icon image and shows the close icon.
            guideIcon.setImageResource(R.mipmap.isee);
            guideLayoutSecond.setVisibility(View.INVISIBLE);
            guideLayoutThird.setVisibility(View.VISIBLE);
            guideThird.setVisibility(View.INVISIBLE);
            guideCloseIcon.setVisibility(View.VISIBLE);
            mainActivity.guideStep++;
        } else if (mainActivity.guideStep == 2) {
            // The last click closes the guide and clears personalGuideIsFirst. guideStep is
            // not reset here, so it stays 2.
            guideDialog.dismiss();
            PrefsUtils.putBoolean("personalGuideIsFirst", false);
        }
    }
}
