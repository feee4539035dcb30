/*
 * Stand-in for the GestureLock library (com.syd.oden.gesturelock), written for this project's
 * build from the app's own calls. It has only the members the app uses.
 */
package com.syd.oden.gesturelock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.syd.oden.gesturelock.view.listener.GestureEventListener;
import com.syd.oden.gesturelock.view.listener.GesturePasswordSettingListener;
import com.syd.oden.gesturelock.view.listener.GestureUnmatchedExceedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern lock. Points are numbered 1..9 row by row; point n has its centre at
 * ((col + 0.5) * width / 3, (row + 0.5) * height / 3) with col = (n - 1) % 3, row = (n - 1) / 3,
 * and a finger within a third of a cell of it picks it. One touch (down, moves, up) draws one
 * pattern, stored as its point numbers, e.g. "1235".
 * <p>
 * With no pattern stored (GesturePreference -1, "null") the view is in set mode: the first drawing
 * goes to onFirstInputComplete, the next one confirms it (the pattern is saved, then onSuccess, or
 * onFail). With a pattern stored it is in verify mode: each drawing gives onGestureEvent, and after
 * retryTimes misses the exceed listener is called.
 */
public class GestureLockViewGroup extends RelativeLayout {

    private static final int COLOR_IDLE = 0x99FFFFFF;
    private static final int COLOR_PICKED = 0xFF3FA9F5;
    private static final int COLOR_WRONG = 0xFFFF4040;

    private final GesturePreference preference;
    private final List<Integer> picked = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureEventListener gestureEventListener;
    private GesturePasswordSettingListener settingListener;
    private GestureUnmatchedExceedListener exceedListener;
    private int retryTimes;
    private int misses;
    private String firstInput;
    private boolean drawing;
    private boolean wrong;
    private float fingerX;
    private float fingerY;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        preference = new GesturePreference(context, -1);
    }

    public void setGestureEventListener(GestureEventListener listener) {
        gestureEventListener = listener;
    }

    public void setGesturePasswordSettingListener(GesturePasswordSettingListener listener) {
        settingListener = listener;
    }

    public void setGestureUnmatchedExceedListener(int retryTimes, GestureUnmatchedExceedListener listener) {
        this.retryTimes = retryTimes;
        exceedListener = listener;
        misses = 0;
    }

    /** The stored pattern, or "null" when none is set. */
    public String getPassword() {
        return preference.ReadStringPreference();
    }

    public void savePassword(String password) {
        preference.WriteStringPreference(password);
        firstInput = null;
        misses = 0;
    }

    /** Forgets the stored pattern: the next drawing is the first input of a new one. */
    public void removePassword() {
        preference.WriteStringPreference(GesturePreference.NO_PASSWORD);
        firstInput = null;
        misses = 0;
        resetView();
    }

    /** Clears the drawing shown on the grid. */
    public void resetView() {
        picked.clear();
        drawing = false;
        wrong = false;
        invalidate();
    }

    private boolean isSetMode() {
        return GesturePreference.NO_PASSWORD.equals(getPassword());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetView();
                drawing = true;
                pick(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    for (int h = 0; h < event.getHistorySize(); h++) {
                        pick(event.getHistoricalX(h), event.getHistoricalY(h));
                    }
                    pick(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    pick(event.getX(), event.getY());
                    drawing = false;
                    if (!picked.isEmpty()) {
                        patternDrawn();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetView();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void pick(float x, float y) {
        fingerX = x;
        fingerY = y;
        float radius = Math.min(getWidth(), getHeight()) / 9f;
        for (int n = 1; n <= 9; n++) {
            float dx = x - centerX(n);
            float dy = y - centerY(n);
            if (!picked.contains(n) && dx * dx + dy * dy <= radius * radius) {
                picked.add(n);
            }
        }
    }

    private void patternDrawn() {
        StringBuilder sb = new StringBuilder();
        for (int n : picked) {
            sb.append(n);
        }
        String pattern = sb.toString();
        if (isSetMode()) {
            if (firstInput == null) {
                if (settingListener == null || settingListener.onFirstInputComplete(picked.size())) {
                    firstInput = pattern;
                } else {
                    wrong = true;
                }
            } else if (firstInput.equals(pattern)) {
                savePassword(pattern);
                if (settingListener != null) {
                    settingListener.onSuccess();
                }
            } else {
                wrong = true;
                if (settingListener != null) {
                    settingListener.onFail();
                }
            }
            return;
        }
        boolean matched = pattern.equals(getPassword());
        if (matched) {
            misses = 0;
        } else {
            misses++;
            wrong = true;
        }
        if (gestureEventListener != null) {
            gestureEventListener.onGestureEvent(matched);
        }
        if (!matched && retryTimes > 0 && misses >= retryTimes) {
            misses = 0;
            if (exceedListener != null) {
                exceedListener.onUnmatchedExceedBoundary();
            }
        }
    }

    private float centerX(int n) {
        return ((n - 1) % 3 + 0.5f) * getWidth() / 3f;
    }

    private float centerY(int n) {
        return ((n - 1) / 3 + 0.5f) * getHeight() / 3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 9f;
        float stroke = radius / 10f;
        int active = wrong ? COLOR_WRONG : COLOR_PICKED;
        paint.setStrokeWidth(stroke);
        paint.setColor(active);
        for (int i = 1; i < picked.size(); i++) {
            canvas.drawLine(centerX(picked.get(i - 1)), centerY(picked.get(i - 1)),
                    centerX(picked.get(i)), centerY(picked.get(i)), paint);
        }
        if (drawing && !picked.isEmpty()) {
            int last = picked.get(picked.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
        }
        for (int n = 1; n <= 9; n++) {
            boolean on = picked.contains(n);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? active : COLOR_IDLE);
            canvas.drawCircle(centerX(n), centerY(n), radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(n), centerY(n), radius / 3f, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
