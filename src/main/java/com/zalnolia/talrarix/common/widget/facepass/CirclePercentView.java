/*
 * Draws one white, round-capped quarter arc inside the view, sized from its smaller side. It keeps
 * no state of its own; it turns only when the caller rotates the view.
 */
package com.zalnolia.talrarix.common.widget.facepass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 刷脸检测中的圆环：一段圆弧，由调用方的旋转动画带着转
 */
public class CirclePercentView extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public CirclePercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A twentieth of the smaller side; a 200 px view gets a 10 px stroke. The arc's box is
        // inset by the full stroke on every side, so the line stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 20f;
        arcPaint.setStrokeWidth(stroke);
        arcRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // A quarter of the ring; the rotation animation makes it run round.
        canvas.drawArc(arcRect, -90, 90, false, arcPaint);
    }
}
