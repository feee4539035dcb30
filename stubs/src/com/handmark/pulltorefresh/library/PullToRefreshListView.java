/*
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh), written for this project's
 * build from the app's own calls. It has only the members the app uses.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A ListView with pull-to-refresh. The inner list always has exactly one header row (the top
 * loading indicator, not clickable), so item positions seen by listeners start at 1. One footer
 * row holds the bottom indicator.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private ProgressBar headerIndicator;
    private ProgressBar footerIndicator;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each end's indicator in this stub is a small spinner that stays hidden until a refresh
     * starts and gives no feedback while the finger pulls, whereas the library's loading layouts
     * move with the pull and show text labels and an image.
     */
    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        FrameLayout header = new FrameLayout(context);
        headerIndicator = newIndicator(context, header);
        listView.addHeaderView(header, null, false);
        FrameLayout footer = new FrameLayout(context);
        footerIndicator = newIndicator(context, footer);
        listView.addFooterView(footer, null, false);
        return listView;
    }

    private static ProgressBar newIndicator(Context context, FrameLayout row) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        bar.setVisibility(View.GONE);
        row.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return bar;
    }

    @Override
    protected void showIndicator(Mode end, boolean show) {
        ProgressBar bar = end == Mode.PULL_FROM_END ? footerIndicator : headerIndicator;
        bar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        int firstItem = list.getHeaderViewsCount();
        int first = list.getFirstVisiblePosition();
        if (first > firstItem) {
            return false;
        }
        View child = list.getChildAt(firstItem - first);
        return child == null || child.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        int lastItem = list.getCount() - 1 - list.getFooterViewsCount();
        int first = list.getFirstVisiblePosition();
        if (list.getLastVisiblePosition() < lastItem) {
            return false;
        }
        View child = list.getChildAt(lastItem - first);
        return child == null || child.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
