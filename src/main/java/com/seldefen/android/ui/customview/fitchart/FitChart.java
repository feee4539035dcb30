/*
 * Ring chart: onDraw fits a circle inside the view, paints the full grey track, then draws each
 * slice as an arc chained from the end of the one before. setValues replaces the slice list and
 * triggers a redraw. One Paint is shared by the track and all slices, so its color is set again
 * before each arc.
 */
package com.seldefen.android.ui.customview.fitchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Ring chart over the range 0 to 100. The slices are drawn one after another clockwise from the
 * top, each sweeping its share of the full circle; what they leave uncovered shows the grey track.
 */
public class FitChart extends View {
    /**
     * Slice values are read as shares of 100: a slice of value 50 sweeps half the ring.
     */
    private static final float MAX_VALUE = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final List<PieSlice> slices = new ArrayList<>();

    public FitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
    }

    public void setValues(Collection<PieSlice> values) {
        // Clearing first makes setValues a full replacement. addAll copies the references, so
        // later changes to the caller's collection do not reach this list.
        slices.clear();
        slices.addAll(values);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Uses the shorter side so the ring stays round. In a 300 by 200 view, size is 200, left
        // is 50 and top is 0.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        bounds.set(left + half, top + half, left + size - half, top + size - half);
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawArc(bounds, 0, 360, false, paint);
        // Start at the top of the ring.
        float start = -90;
        for (PieSlice slice : slices) {
            // A value of 25 gives 360 × 25 / 100 = 90 degrees. Slices summing past 100 keep going
            // and overlap the first ones.
            float sweep = 360f * slice.value / MAX_VALUE;
            paint.setColor(slice.color);
            canvas.drawArc(bounds, start, sweep, false, paint);
            // Each slice begins where the previous one ended, so list order sets the clockwise
            // order on the ring.
            start += sweep;
        }
    }
}
