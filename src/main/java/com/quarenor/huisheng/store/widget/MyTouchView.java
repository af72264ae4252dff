/*
 * A LinearLayout that sees every touch before its children and reports a horizontal swipe to an
 * OnMyTouch listener as "left" or "right". At release it compares the down x with the last move x.
 * A swipe consumes that ACTION_UP, so the children never receive the release.
 */
package com.quarenor.huisheng.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyTouchView extends LinearLayout  {
    OnMyTouch onMyTouch;

    public MyTouchView(Context context) {
        super(context);
    }

    public MyTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float downX, moveX;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下的坐标
                downX = ev.getX();
                moveX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // 以最后一次移动的坐标作为抬起的坐标
                if ((downX - moveX) > 25) {// 向左滑动大于25个像素
                    onMyTouch.onTouch("left");
                    return true;
                }else if ((downX - moveX) < -25) { //右滑
                    onMyTouch.onTouch("right");
                    return true;
                }

                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public interface OnMyTouch {
        void onTouch(String direction);
    }

    public void setOnMyTouch(OnMyTouch onMyTouch) {
        this.onMyTouch = onMyTouch;
    }
}
