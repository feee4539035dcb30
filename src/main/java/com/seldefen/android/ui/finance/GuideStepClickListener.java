/*
 * Walks through the home guide one tap at a time, changing which overlay, step, image and text
 * views are visible for each guideStep value. Steps 0 to 4 each change views and advance the
 * counter; the dialog closes at step 5. The listener shares state with the fragment only through
 * guideStep, so the sequence starts at its first screen only if the counter is 0 when the dialog
 * opens.
 */
package com.seldefen.android.ui.finance;

import android.view.View;
import android.widget.ImageView;

import com.seldefen.android.R;
import com.seldefen.android.ui.customview.GuideDialog;
import com.seldefen.android.util.PrefsUtils;

/**
 * 每次点击切换到下一步引导，最后一步关闭引导
 */
class GuideStepClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    /**
     * These views are supplied by the caller and are only switched between VISIBLE and INVISIBLE,
     * never GONE, so hidden ones keep their layout space; guideImage also has its picture replaced
     * at step 4.
     */
    final View guideOverlay;
    final View guideStepOneView;
    final View guideStepTwoView;
    final View guideStepThreeView;
    final View guideStepFourView;
    final View guideStepFiveView;
    final View guideStepSixView;
    final ImageView guideImage;
    final View guideTextTwo;
    final View guideTextThree;
    final View guideTextFour;
    final View guideTextFive;
    final View guideTextSix;
    final View guideTextSeven;
    final View guideTextEight;
    final View guideTextNine;
    final GuideDialog guideDialog;

    GuideStepClickListener(HomeFragment fragment, View guideOverlay, View guideStepOneView,
                           View guideStepTwoView, View guideStepThreeView, View guideStepFourView,
                           View guideStepFiveView, View guideStepSixView, ImageView guideImage,
                           View guideTextTwo, View guideTextThree, View guideTextFour, View guideTextFive,
                           View guideTextSix, View guideTextSeven, View guideTextEight, View guideTextNine,
                           GuideDialog guideDialog) {
        this.fragment = fragment;
        this.guideOverlay = guideOverlay;
        this.guideStepOneView = guideStepOneView;
        this.guideStepTwoView = guideStepTwoView;
        this.guideStepThreeView = guideStepThreeView;
        this.guideStepFourView = guideStepFourView;
        this.guideStepFiveView = guideStepFiveView;
        this.guideStepSixView = guideStepSixView;
        this.guideImage = guideImage;
        this.guideTextTwo = guideTextTwo;
        this.guideTextThree = guideTextThree;
        this.guideTextFour = guideTextFour;
        this.guideTextFive = guideTextFive;
        this.guideTextSix = guideTextSix;
        this.guideTextSeven = guideTextSeven;
        this.guideTextEight = guideTextEight;
        this.guideTextNine = guideTextNine;
        this.guideDialog = guideDialog;
    }

    /**
     * fragment.guideStep is the step counter, read and advanced only by this listener, running 0
     * to 5.
     */
    @Override
    public void onClick(View v) {
        // Step 0 shows the overlay, hides step views one to three and shows step views four and
        // five.
        if (fragment.guideStep == 0) {
            guideOverlay.setVisibility(View.VISIBLE);
            guideStepOneView.setVisibility(View.INVISIBLE);
            guideStepTwoView.setVisibility(View.INVISIBLE);
            guideStepThreeView.setVisibility(View.INVISIBLE);
            guideStepFourView.setVisibility(View.VISIBLE);
            guideStepFiveView.setVisibility(View.VISIBLE);
            fragment.guideStep++;
        } else if (fragment.guideStep == 1) {
            // Step 1 hides the overlay and step views four to six, then shows the guide image with
            // texts two and three.
            guideOverlay.setVisibility(View.INVISIBLE);
            guideStepSixView.setVisibility(View.INVISIBLE);
            guideStepFourView.setVisibility(View.INVISIBLE);
            guideStepFiveView.setVisibility(View.INVISIBLE);
            guideStepFiveView.setVisibility(View.INVISIBLE);
            guideImage.setVisibility(View.VISIBLE);
            guideTextTwo.setVisibility(View.VISIBLE);
            guideTextThree.setVisibility(View.VISIBLE);
            fragment.guideStep++;
        } else if (fragment.guideStep == 2) {
            // Step 2 replaces texts two and three with texts four and five.
            guideTextTwo.setVisibility(View.INVISIBLE);
            guideTextFour.setVisibility(View.VISIBLE);
            guideTextThree.setVisibility(View.INVISIBLE);
            guideTextFive.setVisibility(View.VISIBLE);
            fragment.guideStep++;
        } else if (fragment.guideStep == 3) {
            // Step 3 replaces texts four and five with texts six and seven.
            guideTextFour.setVisibility(View.INVISIBLE);
            guideTextSix.setVisibility(View.VISIBLE);
            guideTextFive.setVisibility(View.INVISIBLE);
            guideTextSeven.setVisibility(View.VISIBLE);
            fragment.guideStep++;
        } else if (fragment.guideStep == 4) {
            // Step 4 changes the guide picture, then replaces texts six and seven with texts eight
            // and nine.
            guideImage.setImageResource(R.mipmap.isee);
            guideTextSix.setVisibility(View.INVISIBLE);
            guideTextEight.setVisibility(View.VISIBLE);
            guideTextSeven.setVisibility(View.INVISIBLE);
            guideTextNine.setVisibility(View.VISIBLE);
            fragment.guideStep++;
        } else if (fragment.guideStep == 5) {
            // The counter is not advanced here, so it stays at 5 and any further tap takes this
            // branch again.
            guideDialog.dismiss();
            PrefsUtils.putBoolean("mainGuideIsFirst", false);
        }
    }
}
