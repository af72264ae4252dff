/*
 * Draws an animated payment mark by stroking growing prefixes of three paths: a large clockwise
 * circle, a smaller counter-clockwise circle and a three-point polyline. onSizeChanged builds the
 * paths from the view size, measures their lengths with PathMeasure and starts the animators. Each
 * animator listener stores its progress (0 to 1) in a field and invalidates the view. onDraw turns
 * each progress value into a length and copies that much of the matching path into a scratch path
 * before stroking it. onDraw depends on the paths and measures that onSizeChanged creates.
 */
package com.quarenor.huisheng.store.widget.AnimView;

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

import com.quarenor.huisheng.store.R;

public class PayAnimView extends View{
    private Path path,path1,path2 ;
    private Paint paint,newPaint,newPaint1,newPaint2;
    private int w,h;
    private float mLength,mLength1,mLength2;
    private float mAnimatorValue,mAnimatorValue1,mAnimatorValue2;

    private PathMeasure mPathMeasure,mPathMeasure1,mPathMeasure2;
    private Path newPath,newPath1,newPath2;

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

    private void initPaint(Context context){
        paint = new Paint();
        newPaint = new Paint();
        // The alpha byte of this colour is 00, so anything stroked with this paint is fully
        // transparent.
        paint.setColor(Color.parseColor("#00ffffff"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.STROKE);


        // Every visible stroke uses this paint, so changing this colour or width restyles all
        // three animated paths together.
        newPaint.setColor(ContextCompat.getColor(context, R.color.shenzi));
        newPaint.setAntiAlias(true);
        newPaint.setStrokeWidth(5f);
        newPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.w = w;
        this.h = h;
       path =new Path();
        // Integer division runs before the multiplication, so the radius moves in steps of 4:
        // w=250 and w=255 both give 25*4=100.
        path.addCircle(w/2, h/2, (w/10)*4, Path.Direction.CW);

        path1 =new Path();
        // The inner radius is (w/6)*2, which gives 100 for w=300. Drawing it counter-clockwise
        // makes the inner ring grow in the opposite direction to the outer one.
        path1.addCircle(w/2, h/2, (w/6)*2, Path.Direction.CCW);

        path2 =new Path();
        // The points are fractions of the size. For w=h=280 the path runs from (70,168) to
        // (120,210) to (210,93); the first lineTo adds a zero-length segment at the start point.
        path2.moveTo(w/4,(h/5)*3);
        path2.lineTo(w/4,(h/5)*3);
        path2.lineTo((w/7)*3,(h/4)*3);
        path2.lineTo((w/4)*3,h/3);
        // The circles are already closed, so forcing closure leaves their lengths at 2πr, which is
        // about 628 for r=100.
        mPathMeasure =  new PathMeasure(path, true);
        mLength = mPathMeasure.getLength();

        mPathMeasure1 =  new PathMeasure(path1, true);
        mLength1 = mPathMeasure1.getLength();

        // The polyline is measured open, so its length is the two drawn segments and does not
        // include a return to the start.
        mPathMeasure2 =  new PathMeasure(path2, false);
        mLength2 = mPathMeasure2.getLength();

        newPath =new Path();
        newPath1 =new Path();
        newPath2 =new Path();
        // New animators are created and started on every size change, and all progress values
        // climb from 0 again.
        ValueAnimator valueAnimator =ValueAnimator.ofFloat(0,1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatorValue =(float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.setDuration(2000);
        valueAnimator.start();

        final ValueAnimator valueAnimator2 =ValueAnimator.ofFloat(0,1);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatorValue2 =(float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // This animator is not started here. The listener on valueAnimator1 starts it, so the
        // third path begins only after the 750 ms inner circle finishes.
        valueAnimator2.setDuration(750);

        final ValueAnimator valueAnimator1 =ValueAnimator.ofFloat(0,1);
        valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatorValue1 =(float) animation.getAnimatedValue();

                invalidate();
                // the check mark starts once the inner circle is complete
                if (mAnimatorValue1>=1){
                    valueAnimator2.start();
                }
            }
        });
        valueAnimator1.setDuration(750);
        // The outer animator (2000 ms) and the inner animator (750 ms) run at the same time, so
        // the inner ring completes well before the outer one.
        valueAnimator1.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getSegment appends to its destination, so the circle scratch paths are cleared every
        // frame to keep only the current prefix.
        newPath.reset();
        newPath1.reset();
        newPath.lineTo(0, 0);
        newPath1.lineTo(0, 0);
        // The prefix length is proportional to progress. With mLength=628 and mAnimatorValue=0.5,
        // stop=314 and half the outer circle is drawn.
        float stop = mLength * mAnimatorValue;
        // The radius is w/3, and the paint is transparent.
        canvas.drawCircle(w/2, h/2, w/3, paint);

        // Passing true starts the segment with a moveTo, so it does not connect to the point
        // already in newPath.
        mPathMeasure.getSegment(0, stop, newPath, true);
        canvas.drawPath(newPath, newPaint);
        float stop1 = mLength1 * mAnimatorValue1;
        mPathMeasure1.getSegment(0, stop1, newPath1, true);
        canvas.drawPath(newPath1, newPaint);
        float stop2 = mLength2 * mAnimatorValue2;
        mPathMeasure2.getSegment(0, stop2, newPath2, true);
        canvas.drawPath(newPath2, newPaint);

    }

    private void setSuccess(){
    }
}
