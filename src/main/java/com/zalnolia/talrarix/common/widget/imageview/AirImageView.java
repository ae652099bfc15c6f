/*
 * Draws a pulsing placeholder behind the image while an animation runs. startAnimation builds a
 * ValueAnimator over animStart..animEnd that reverses back and forth. In state 10 each frame sets
 * the view's alpha; otherwise it blends bgPaint from the start colour toward endColor and redraws.
 * onDraw paints only while animating is true: a circle for shadowShape 0, with a highlight
 * rectangle behind it in state 11, or a full rectangle. stopAnimation or detaching ends the pulse.
 */
package com.zalnolia.talrarix.common.widget.imageview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AirImageView extends AppCompatImageView {
    private Paint bgPaint;
    private Paint  highlightPaint;
    /**
     * 10 selects alpha animation and 11 adds the highlight rectangle behind the circle; other
     * values animate colour without the rectangle.
     */
    private int   state       = 11;
    public  int   shadowShape = 0;       //阴影样式  0:圆形  1：矩形

    /**
     * Keeps startAnimation from starting a second animator and decides whether onDraw paints
     * anything.
     */
    private boolean animating;

    public ValueAnimator animator;

    public int startRed   = 244;      //初始阴影颜色
    public int startGreen = 244;
    public int startBlue  = 244;

    private int animStart = 0;        //动画区间
    private int animEnd   = 1;

    public int endColor = 255;        //阴影闭颜色

    public AirImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public AirImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        animating = false;

        //阴影的颜色
        bgPaint = new Paint();
        bgPaint.setColor(Color.rgb(245, 245, 245));
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    //停止动画并刷新界面
    public void stopAnimation() {
        animating = false;
        // Cancelling triggers onAnimationCancel, which resets alpha to 1, so a state-10 fade does
        // not leave the view half transparent.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    public void setAnimRange(int animStart, int animEnd) {
        this.animStart = animStart;
        this.animEnd = animEnd;
    }

    public void setStartColor(int startRed, int startGreen, int startBlue) {
        this.startRed = startRed;
        this.startGreen = startGreen;
        this.startBlue = startBlue;
        // Only highlightPaint takes the new colour here; bgPaint picks up the start values on the
        // next animation frame.
        highlightPaint.setColor(Color.rgb(startRed, startGreen, startBlue));

    }

    public void startAnimation() {
        if (animating) {
            return;
        }

        animating = true;

        // With the default range 0 to 1, the animated value runs from 0 to 1 and back.
        animator = ValueAnimator.ofFloat(animStart, animEnd);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float proportionFloat = (float) valueAnimator.getAnimatedValue();
                if (state == 10) {
                    AirImageView.this.setAlpha(proportionFloat);
                } else {
                    // Linear blend per channel: with startRed 244, endColor 255 and value 0.5, red
                    // is (int)(0.5 * 11) = 5, so the drawn red is 249.
                    int red = (int) (proportionFloat * (endColor - startRed));
                    int green = (int) (proportionFloat * (endColor - startGreen));
                    int blue = (int) (proportionFloat * (endColor - startBlue));
                    bgPaint.setColor(Color.rgb(red + startRed, green + startGreen, blue + startBlue));
                    AirImageView.this.invalidate();
                }
            }
        });

        animator.setRepeatMode(ValueAnimator.REVERSE);
        // With REVERSE, each 1000 ms pass alternates direction, so the pulse runs for 1001 passes
        // unless stopped.
        animator.setRepeatCount(1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AirImageView.this.setAlpha(1);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                AirImageView.this.setAlpha(1);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animator.start();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it no longer changes or invalidates this view after it leaves the
        // window.
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (animating) {
            if (shadowShape == 0) {
                if (state == 11) {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), highlightPaint);
                }
                // The circle is centred in the view with a radius of half its width.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, bgPaint);
            } else {
                canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
            }
        }
    }

    public void setBgColor(int color) {
        highlightPaint.setColor(color);
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setShadowShap(int shap) {
        this.shadowShape = shap;
    }

    public void setState(int state) {
        this.state = state;
    }
}
