/*
 * Passes every scroll change to the listener as the absolute vertical offset. It can also stop
 * taking gestures from its children when needScroll is false. Both settings can change at any time
 * and apply from the next event.
 */
package com.quarenor.huisheng.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its vertical scroll offset.
 */
public class AnimationNestedScrollView extends NestedScrollView {
    public interface OnAnimationScrollChangeListener {
        void onScrollChanged(float dy);
    }

    private OnAnimationScrollChangeListener listener;
    /**
     * Starts true, so by default this view intercepts drags like a plain NestedScrollView.
     */
    private boolean needScroll = true;

    public AnimationNestedScrollView(Context context) {
        super(context);
    }

    public AnimationNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    /** Whether this view takes the scroll gestures from its children (DoctorAreaActivity). */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false this view never intercepts, so children keep every gesture. It still scrolls
        // from touches that reach it directly.
        return needScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Sends getScrollY, the total offset, not the delta t - oldt.
        if (listener != null) listener.onScrollChanged(getScrollY());
    }
}
