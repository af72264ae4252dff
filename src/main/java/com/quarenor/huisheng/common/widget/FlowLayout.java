/*
 * onMeasure and onLayout walk the visible children with the same wrap rule, so the two passes must
 * stay in step. A row is as tall as its tallest child, and children are top-aligned. Margins count
 * toward each child's size, which is why only MarginLayoutParams are accepted. Text children added
 * without their own click listener report taps with their current index.
 */
package com.quarenor.huisheng.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lays its children out in rows, wrapping to a new row when one is full. Taps on text children
 * are reported with their text and index.
 */
public class FlowLayout extends ViewGroup {
    public interface OnItemClickListener {
        void onItem(String text, int position);
    }

    /**
     * Read at click time, so it may be set before or after children are added.
     */
    private OnItemClickListener listener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only TextViews without a click listener of their own get one. A listener set on the
        // child after it is added replaces this one.
        if (child instanceof TextView && !child.hasOnClickListeners()) {
            child.setOnClickListener(v -> {
                // The index and text are read at click time, so removals and edits since adding
                // are reflected.
                if (listener != null) listener.onItem(((TextView) v).getText().toString(), indexOfChild(v));
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit nothing wraps, and every child lands on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children that are GONE take no space in either pass.
            if (child.getVisibility() == GONE) continue;
            // The child is measured against the parent's full spec, with no width used by
            // siblings.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already has a child, so one child wider than the row sits
            // alone. With width 300 and children of 120, 120 and 100, the first row holds 240 and
            // the third child starts row two.
            if (x + w > maxWidth && x > 0) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // resolveSize keeps the content size under AT_MOST up to the limit, and takes the given
        // size under EXACTLY.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge in local coordinates, minus padding. x starts at the left padding, so
        // wrapping here matches the 0-based x of onMeasure.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxWidth && x > getPaddingLeft()) {
                y += rowHeight;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            // Each child is placed inside its margins at the measured size.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * Both passes cast to MarginLayoutParams, so every path that creates params returns that type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes addView convert the params through generateLayoutParams(p).
        return p instanceof MarginLayoutParams;
    }
}
