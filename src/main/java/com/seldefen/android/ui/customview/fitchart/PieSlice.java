package com.seldefen.android.ui.customview.fitchart;

/**
 * One coloured part of a FitChart ring; value is a share of the chart's 0 to 100 range.
 */
public class PieSlice {
    final float value;
    final int color;

    public PieSlice(float value, int color) {
        this.value = value;
        this.color = color;
    }
}
