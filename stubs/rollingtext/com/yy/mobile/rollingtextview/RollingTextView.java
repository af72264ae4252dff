// Stand-in for RollingText (com.yy.mobile.rollingtextview.RollingTextView): a TextView that shows each
// new text at once and plays a short roll-in (slide up and fade) with the set duration,
// interpolator and animator listeners. Char orders and strategy do not change the result.
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;

public class RollingTextView extends TextView {
    private ValueAnimator animator;
    private Interpolator interpolator = new LinearInterpolator();

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(750);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float f = (float) a.getAnimatedValue();
                setAlpha(f);
                setTranslationY((1 - f) * getHeight() / 2);
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        boolean changed = !TextUtils.equals(text, getText());
        super.setText(text, type);
        if (animator != null && changed) {
            animator.cancel();
            animator.start();
        }
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    /**
     * This and addCharOrder have empty bodies here; in RollingText the strategy and the added char
     * orders decide which characters each position rolls through when the text changes.
     */
    public void setCharStrategy(CharOrderStrategy strategy) {
    }

    public void addCharOrder(CharSequence order) {
    }

    public Interpolator getAnimationInterpolator() {
        return interpolator;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        animator.setInterpolator(interpolator);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }
}
