// Stand-in for MaterialRefreshLayout (com.cjj.MaterialRefreshLayout): a FrameLayout around a scrolling
// child; pulling down at the top calls onRefresh, pulling up at the bottom (when load-more is on)
// calls onRefreshLoadMore; a spinner shows until finishRefresh / finishRefreshLoadMore.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows a plain ProgressBar at the top or bottom in place of the library's animated header and
 * footer, and the content does not follow the finger. A pull counts only when it is released more
 * than 70dp from where it started.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private boolean loadMore, refreshing, loadingMore;
    private final ProgressBar headerSpinner, footerSpinner;
    private final int touchSlop, trigger;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (70 * getResources().getDisplayMetrics().density);
        headerSpinner = spinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footerSpinner = spinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar spinner(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // keep the spinners drawn above the content inflated from XML
        headerSpinner.bringToFront();
        footerSpinner.bringToFront();
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean isLoadMore) {
        loadMore = isLoadMore;
    }

    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        headerSpinner.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(this);
    }

    public void autoRefreshLoadMore() {
        if (!loadMore || loadingMore) return;
        loadingMore = true;
        footerSpinner.setVisibility(VISIBLE);
        if (listener != null) listener.onRefreshLoadMore(this);
    }

    public void finishRefresh() {
        refreshing = false;
        headerSpinner.setVisibility(GONE);
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        footerSpinner.setVisibility(GONE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerSpinner && child != footerSpinner) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || loadingMore) return false;
        View content = content();
        float dy = ev.getY() - downY;
        return dy > touchSlop && (content == null || !content.canScrollVertically(-1))
                || dy < -touchSlop && loadMore && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > trigger) autoRefresh();
            else if (dy < -trigger) autoRefreshLoadMore();
        }
        return true;
    }
}
