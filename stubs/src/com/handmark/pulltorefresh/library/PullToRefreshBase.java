/*
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh), written for this project's
 * build from the app's own calls. It has only the members the app uses.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Wraps a scrollable view. A finger that pulls past PULL_DISTANCE_DP while the view is at its top
 * (or its bottom) starts a refresh at that end, if the mode allows it. Refreshing lasts until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this != PULL_FROM_END;
        }

        boolean allowsEnd() {
            return this != PULL_FROM_START;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL_DISTANCE_DP = 60;

    private final T refreshableView;
    private final float pullDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> refreshListener;
    private boolean refreshing;
    private float downY;
    private boolean downAtStart;
    private boolean downAtEnd;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    /** True when the wrapped view shows its first row at the top edge. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its last row at the bottom edge. */
    protected abstract boolean isReadyForPullEnd();

    /** Shows or hides the loading indicator at one end (PULL_FROM_START or PULL_FROM_END). */
    protected abstract void showIndicator(Mode end, boolean show);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        if (!refreshing) {
            currentMode = mode.allowsStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
        }
    }

    /** The end the current (or last) refresh came from. */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    /**
     * Starts a refresh from the start end (from the end end when the mode is PULL_FROM_END) and
     * calls the listener before returning. Ignored while a refresh is running.
     */
    public final void setRefreshing(boolean doScroll) {
        startRefresh(mode.allowsStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
    }

    /** Ends the refresh and hides the indicators; does nothing when no refresh is running. */
    public final void onRefreshComplete() {
        refreshing = false;
        showIndicator(Mode.PULL_FROM_START, false);
        showIndicator(Mode.PULL_FROM_END, false);
    }

    private void startRefresh(Mode end) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        currentMode = end;
        showIndicator(end, true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtStart = isReadyForPullStart();
                downAtEnd = isReadyForPullEnd();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy > pullDistance && downAtStart && mode.allowsStart() && isReadyForPullStart()) {
                    startRefresh(Mode.PULL_FROM_START);
                } else if (-dy > pullDistance && downAtEnd && mode.allowsEnd() && isReadyForPullEnd()) {
                    startRefresh(Mode.PULL_FROM_END);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
