// Stand-in for DslTabLayout (com.angcyo.tablayout.DslTabLayout): a horizontal row of tab views; tapping
// a tab selects it (selected state, dark bold text, a line under it) and tells the listener; the
// first tab starts selected.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DslTabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private final Paint indicator = new Paint();
    private int current = -1;
    private OnTabSelectedListener listener;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // The indicator and text colours are fixed here. The real DslTabLayout takes them from its
        // tab_* XML attributes, which this stub ignores.
        indicator.setColor(0xFF2C87FF);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return listener;
    }

    public int getCurrentItemIndex() {
        return current;
    }

    public void setCurrentItem(int index) {
        select(index, true);
    }

    private void select(int index, boolean notify) {
        if (index < 0 || index >= getChildCount() || index == current) return;
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == index ? 0xFF333333 : 0xFF999999);
                ((TextView) child).setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
        invalidate();
        if (notify && listener != null) listener.onTabSelected(index);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(indexOfChild(v));
            }
        });
        if (child instanceof TextView) ((TextView) child).setTextColor(0xFF999999);
        if (current < 0) select(0, false);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        current = -1;
        select(0, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (current < 0 || current >= getChildCount()) return;
        View tab = getChildAt(current);
        float h = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(tab.getLeft() + tab.getPaddingLeft(), getHeight() - h,
                tab.getRight() - tab.getPaddingRight(), getHeight(), indicator);
    }
}
