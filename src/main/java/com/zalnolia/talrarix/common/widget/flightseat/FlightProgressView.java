/*
 * Draws a horizontal progress line with a plane bitmap at the current position and dots at both
 * ends, and animates the progress value. setProgress runs an integer animation from 0 to the given
 * percent. On each frame, updateProgress stores the animated value and invalidates, and onDraw
 * paints the filled portion up to that point.
 */
package com.zalnolia.talrarix.common.widget.flightseat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class FlightProgressView extends View {

    public FlightProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FlightProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private int progress;

    private int trackColor = Color.GRAY;
    private int progressColor = Color.WHITE;
    private int backgroundColor;
    private Paint paint;
    private Bitmap planeIcon;

    /**
     * Radius in pixels for both end dots. The white centre of the end dot uses half of it.
     */
    int dotRadius = 10;

    private void updateProgress(ValueAnimator animator) {
        // The animator comes from ValueAnimator.ofInt, so the animated value is an Integer and the
        // cast unboxes it.
        progress = (int) animator.getAnimatedValue();
        invalidate();
    }

    public void initViews(Context context) {
        progress = 0;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        planeIcon = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.progress_plane_disk);
        backgroundColor = Color.parseColor("#2A2C3C");
        progressColor = ContextCompat.getColor(getContext(), R.color.white);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(trackColor);
        // The line is inset 10 px at each end, which is where the two dots are centred.
        canvas.drawLine(10, getHeight() / 2, getWidth() - 10, getHeight() / 2, paint);
        paint.setColor(progressColor);
        // For example, width 320 and progress 50 give 10 + 300 * 50 / 100 = 160.
        int progressX = 10 + (getWidth() - 20) * progress / 100;
        canvas.drawLine(10, getHeight() / 2, progressX, getHeight() / 2, paint);
        // The bitmap is centred on the progress point both horizontally and vertically.
        canvas.drawBitmap(planeIcon, progressX - planeIcon.getWidth() / 2, getHeight() / 2 - planeIcon.getHeight() / 2, paint);
        // The paint still holds progressColor here, so the start dot takes the progress colour,
        // while the end dot is switched to the track colour.
        canvas.drawCircle(10, getHeight() / 2, dotRadius, paint);
        paint.setColor(trackColor);
        canvas.drawCircle(getWidth() - 10, getHeight() / 2, dotRadius, paint);
        paint.setColor(Color.WHITE);
        // A white circle of half the radius over the end dot turns it into a ring.
        canvas.drawCircle(getWidth() - 10, getHeight() / 2, dotRadius / 2, paint);
    }

    /**
     * @param percent 传入的士百分制
     */
    public void setProgress(double percent) {
        // A zero percent returns without animating or invalidating, so whatever progress was shown
        // before stays on screen.
        if (percent == 0) {
            return;
        }
        // The cast truncates, so 66.9 animates to 66. Each call restarts from 0, even if progress
        // was already above 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) percent);
        animator.setDuration(1500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(this::updateProgress);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
}
