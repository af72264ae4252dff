/*
 * Shows a countdown text that refreshes once a second from a start time string and a 15-minute
 * span. It pauses while detached and stops for good after setStop. setTime starts the loop, each
 * tick recomputes the text and reschedules itself through the same Handler, and the attach and
 * detach callbacks restart or cancel that chain.
 */
package com.quarenor.huisheng.user.widget;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.quarenor.huisheng.common.utils.TImeUtils;
import com.quarenor.huisheng.user.ui.activity.PersonMessageActivity;

import java.util.List;

public class TimeTextView extends androidx.appcompat.widget.AppCompatTextView {
    private String time ;
    /**
     * Once true, ticks return without rescheduling and reattachment does not restart the loop.
     */
    private boolean finshView = false;
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            Log.e("time",getText().toString().trim());
            super.dispatchMessage(msg);
            if(finshView){
                return ;
            }
            // The loop ends when the text reads "00:00:00" or "0分钟", or when the top task's
            // activity is not PersonMessageActivity; in each case no further tick is queued.
            if(!"00:00:00".equals(getText().toString().trim()) && !"0分钟".equals(getText().toString().trim())){
                ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
                String shortClassName = rti.get(0).topActivity.getClassName();
                if(!shortClassName.equals(PersonMessageActivity.class.getName())){
                    return;
                }
                // 15*60*1000 is 900000 ms, the span passed to TImeUtils.CalculationSurplusTime
                // together with the start time.
                setText(TImeUtils.CalculationSurplusTime(time,15*60*1000));
                handler.sendEmptyMessageDelayed(1,1000);
            }
        }

    };
    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTime(String str){
        time = str;
        setText(TImeUtils.CalculationSurplusTime(time,15*60*1000));
        handler.sendEmptyMessageDelayed(1,1000);
    }
    public void setStop(){
        finshView = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(time != null && !finshView){
            // Removing pending ticks first keeps a single one-second chain running after
            // reattachment.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1,1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }
}
