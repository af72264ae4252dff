/*
 * Shows a remaining-time text built from a stored time string and refreshes it once a second
 * through a Handler. setTime stores the time, draws it and starts the ticks, and each tick posts
 * the next one only while the text is not at a finished value and the order list is the top
 * activity.
 */
package com.quarenor.huisheng.order.widget;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.quarenor.huisheng.common.utils.TImeUtils;
import com.quarenor.huisheng.order.ui.activity.UserOrderListActivity;

import java.util.List;

public class TimeTextView extends AppCompatTextView {
    private String time;
    /**
     * Set by setStop; once true, ticks and reattaches no longer schedule further updates.
     */
    private boolean finshView = false;

    public TimeTextView(@NonNull Context context) {
        super(context);
    }

    public TimeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTime(String time) {
        this.time = time;
        // 15 * 60 * 1000 is 900000 ms, the span passed to TImeUtils along with the stored time.
        setText(TImeUtils.CalculationSurplusTime(time, 15 * 60 * 1000));
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    // Refreshes the countdown every second while the order list is in the foreground
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            Log.e("time", getText().toString().trim());
            super.dispatchMessage(msg);
            // Returns before rescheduling, so the loop ends on the first tick after setStop.
            if (finshView) return;
            if (!"00:00:00".equals(getText().toString().trim())
                    && !"0分钟".equals(getText().toString().trim())) {
                ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                // getRunningTasks(1) returns at most the front task; when another activity is on
                // top, no message is posted and ticking waits for setTime or a reattach.
                List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0);
                String className = runningTaskInfo.topActivity.getClassName();
                if (className.equals(UserOrderListActivity.class.getName())) {
                    setText(TImeUtils.CalculationSurplusTime(time, 15 * 60 * 1000));
                    handler.sendEmptyMessageDelayed(1, 1000);

                }
            }

        }
    };

    public void setStop() {
        finshView = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (time != null && !finshView) {
            // Dropping any pending tick first keeps a single message in flight after a reattach.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears every pending message so no tick runs against a detached view.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


}
