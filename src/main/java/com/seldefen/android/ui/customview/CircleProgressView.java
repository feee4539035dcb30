/*
 * Draws a grey full-circle track, then a blue arc over it whose sweep is progress percent of 360
 * degrees, starting at the top. setProgress stores the value and requests a redraw. Both paints
 * share a 3 dp stroke fixed in the constructor.
 */
package com.seldefen.android.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top by the progress in percent (0 to 100).
 */
public class CircleProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp in pixels: on a screen with density 2 this is 6 px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#e5e5e5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#307bf2"));
    }

    /**
     * The value is stored as given, without limiting it to the 0 to 100 range.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the bounds by half the stroke keeps the ring inside the view. Without it, half
        // the stroke would be cut off at the edges.
        float half = trackPaint.getStrokeWidth() / 2;
        // Uses the full width and height, so a non-square view draws an oval rather than a circle.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // -90 degrees is the top. Progress 25 gives 360 × 25 / 100 = 90 degrees, ending at three
        // o'clock.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, progressPaint);
    }
}
