package com.zalnolia.talrarix.common.widget.ripple;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * Container that sends rings outward from its centre while it is on screen, like ripples around
 * a button. Each ring grows from the inner radius to the edge and fades as it goes.
 */
public class RippleSpreadView extends RelativeLayout {

    private static final int RING_COUNT = 3;
    private static final long DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public RippleSpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleSpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // A layout draws nothing of its own unless told to.
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation repeats forever, so it is stopped when the view goes away.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        // Rings start at half the radius, so the button in the middle stays clear.
        float minRadius = maxRadius / 2f;
        for (int i = 0; i < RING_COUNT; i++) {
            // The rings are spaced evenly over one cycle.
            float fraction = (progress + (float) i / RING_COUNT) % 1f;
            paint.setAlpha((int) (255 * 0.3f * (1f - fraction)));
            canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * fraction, paint);
        }
    }
}
