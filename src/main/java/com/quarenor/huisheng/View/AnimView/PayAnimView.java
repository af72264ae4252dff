/*
 * Draws an animated stroke mark: an outer circle, an inner circle traced the other way, then a
 * check-mark polyline, each revealed a growing length at a time. onSizeChanged builds the three
 * source paths from the view size, measures their lengths and starts the animators. Each animator
 * stores a 0 to 1 fraction and invalidates the view. onDraw turns each fraction into a length and
 * copies that much of each path into an output path before stroking it. The outer circle runs for
 * 2000 ms on its own, while the check mark only starts once the inner circle's animator reaches 1;
 * because all of this is set up in onSizeChanged, every size change rebuilds the paths and
 * restarts the sequence.
 */
package com.quarenor.huisheng.View.AnimView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quarenor.huisheng.R;

public class PayAnimView extends View {
    private Paint paint;
    private Path path;
    private Paint newPaint;
    private Path newPath;
    /**
     * Measures the outer circle; onDraw asks it for the first mAnimatorValue × mLength pixels of
     * that path.
     */
    private PathMeasure mPathMeasure;

    private Paint newPaint1;
    private Path newPath1;
    private PathMeasure mPathMeasure1;
    /**
     * Inner circle progress from 0 to 1; reaching 1 is what starts the check-mark animator.
     */
    private float mAnimatorValue1;
    private float mLength1;
    private Path path1;

    private Paint newPaint2;
    private Path newPath2;
    private PathMeasure mPathMeasure2;
    private float mAnimatorValue2;
    private float mLength2;
    private Path path2;


    public PayAnimView(Context context) {
        super(context);
        initPaint(context);
    }

    public PayAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public PayAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint();
        newPaint = new Paint();
        // Zero alpha in this colour means anything stroked with this paint does not show.
        paint.setColor(Color.parseColor("#00ffffff"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);

        // One paint is shared by all three animated strokes, so they always have the same colour
        // and 5 px width.
        newPaint.setColor(ContextCompat.getColor(context, R.color.shenzi));
        newPaint.setAntiAlias(true);
        newPaint.setStrokeWidth(5);
        newPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Cached so onDraw can place the static circle without asking for the size again.
     */
    private int w;
    private int h;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.w = w;
        this.h = h;
        path = new Path();
        // Integer arithmetic truncates before multiplying: for w = 305 the radius is 305 / 10 =
        // 30, times 4 = 120.
        path.addCircle(w / 2, h / 2, w / 10 * 4, Path.Direction.CW);
        path1 = new Path();
        // Counter-clockwise, so the inner ring grows in the opposite direction to the outer one;
        // for w = 300 its radius is 50 × 2 = 100.
        path1.addCircle(w / 2, h / 2, w / 6 * 2, Path.Direction.CCW);
        path2 = new Path();
        // For a 300 × 300 view the check runs from (75,180) down to (126,225) and up to (225,100).
        path2.moveTo(w / 4, h / 5 * 3);
        // Repeats the start point, adding a zero-length segment that leaves the measured length
        // unchanged.
        path2.lineTo(w / 4, h / 5 * 3);
        path2.lineTo(w / 7 * 3, h / 4 * 3);
        path2.lineTo(w / 4 * 3, h / 3);
        // The circles are measured as closed contours; the check mark uses false so that no
        // closing segment back to its start counts toward mLength2.
        mPathMeasure = new PathMeasure(path, true);
        mLength = mPathMeasure.getLength();
        mPathMeasure1 = new PathMeasure(path1, true);
        mLength1 = mPathMeasure1.getLength();
        mPathMeasure2 = new PathMeasure(path2, false);
        mLength2 = mPathMeasure2.getLength();

        newPath = new Path();
        newPath1 = new Path();
        newPath2 = new Path();

        // Outer circle animator, independent of the inner circle and check-mark chain.
        final ValueAnimator mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatorValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.setDuration(2000);
        mAnimator.start();

        final ValueAnimator mAnimator2 = ValueAnimator.ofFloat(0, 1);
        mAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatorValue2 = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Created but not started here; mAnimator1's listener starts it.
        mAnimator2.setDuration(750);
        // the check mark animation starts once the inner circle is complete
        final ValueAnimator mAnimator1 = ValueAnimator.ofFloat(0, 1);
        mAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatorValue1 = (float) animation.getAnimatedValue();
                invalidate();
                // The last update of a 0 to 1 animator reports the end value 1, so this fires as
                // the inner circle completes.
                if (mAnimatorValue1 >= 1) {
                    mAnimator2.start();
                }
            }
        });
        mAnimator1.setDuration(750);
        mAnimator1.start();
    }

    private float mLength;
    private float mAnimatorValue;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getSegment appends to its destination, so these two output paths are cleared each frame
        // to hold only the current segment.
        newPath.reset();
        newPath1.reset();
        // Gives the empty path a starting point; getSegment is called with startWithMoveTo true,
        // so the segment is not joined to it.
        newPath.lineTo(0, 0);
        newPath1.lineTo(0, 0);
        // For example, at progress 0.5 and an outer radius of 120, the length is about 0.5 × 754 ≈
        // 377 px, half the ring.
        float length = mAnimatorValue * mLength;
        float length1 = mAnimatorValue1 * mLength1;

        float length2 = mAnimatorValue2 * mLength2;
        // Radius w / 3, drawn with the transparent paint.
        canvas.drawCircle(w / 2, h / 2, w / 3, paint);
        mPathMeasure.getSegment(0, length, newPath, true);
        canvas.drawPath(newPath, newPaint);
        mPathMeasure1.getSegment(0, length1, newPath1, true);
        canvas.drawPath(newPath1, newPaint);
        mPathMeasure2.getSegment(0, length2, newPath2, true);
        canvas.drawPath(newPath2, newPaint);
    }

    private void setSuccess() {

    }

}
