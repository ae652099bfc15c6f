/*
 * Draws a ring-shaped progress indicator centred in the largest square that fits the view. A light
 * grey full circle is drawn first, and then a red arc with rounded ends is drawn over it, with the
 * arc's sweep taken from the stored progress. Both strokes are 6dp wide. setProgress clamps the
 * value and redraws, and onDraw recomputes the circle from the current size on every draw.
 */
package com.neu.airchina.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalnolia.talrarix.R;

/**
 * 圆环进度条：灰色底环上从顶部顺时针画出进度(0-100)
 */
public class CircularProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Always within 0 to 100 once set, because setProgress clamps it.
     */
    private float progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 6 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.red_B100E));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Values out of range are pinned to the nearest end. For example, 130 becomes 100 and −5
        // becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving the oval in by half the stroke width keeps the whole stroke inside the square
        // instead of clipping its outer half.
        float inset = backgroundPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // The arc starts at −90 degrees, which is the top, and each percent adds 3.6 degrees
        // clockwise. For example, 25 sweeps 90 degrees, to the 3 o'clock position.
        canvas.drawArc(oval, -90, progress * 360 / 100, false, progressPaint);
    }
}
