/*
 * Wraps a LinearLayout and turns a completed horizontal drag into a "left" or "right" callback. It
 * remembers the x of ACTION_DOWN and the latest x from ACTION_MOVE, then compares them on
 * ACTION_UP. A swipe past the threshold consumes the UP event; otherwise events go through normal
 * dispatch to the children.
 */
package com.quarenor.huisheng.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyTouchView extends LinearLayout {

    private float downX;
    private float moveX;
    /**
     * Receives swipe directions; it is called without a null check, so setOnMyTouch must be called
     * before the first swipe.
     */
    OnMyTouch onMyTouch;

    public MyTouchView(Context context) {
        super(context);
    }

    public MyTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnMyTouch{
        void onTouch(String dir);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Starting moveX at downX makes a tap with no movement give a difference of 0, so
                // it never counts as a swipe.
                moveX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Threshold of 25 pixels: down at x 200 and last move at x 150 gives 50 > 25,
                // which reports "left".
                if (downX - moveX > 25) {
                    //向左滑动
                    onMyTouch.onTouch("left");
                    // Returning true here keeps ACTION_UP from being passed to the children.
                    return true;
                } else if (downX - moveX < -25) {
                    //向右滑动
                    onMyTouch.onTouch("right");
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnMyTouch(OnMyTouch tou){
        this.onMyTouch = tou;
    }
}
