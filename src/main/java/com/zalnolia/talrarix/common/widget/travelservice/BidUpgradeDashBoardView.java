/*
 * Draws a dial gauge: a 225-degree ring split into five colour bands with thin white separators, a
 * label below the centre, and a needle rotated in proportion to currentValue between minValue and
 * maxValue. onSizeChanged sets the centre, radius and arc rectangle that onDraw relies on, so
 * drawing depends on a size having been assigned first.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ScreenUtils;

public class BidUpgradeDashBoardView extends View {

    private int ringWidth = ScreenUtils.dpToPx(getContext(), 10.0F);
    private int centerX;
    private int centerY;
    /**
     * Integer maths: 4/5 of ringWidth after truncating ringWidth / 5, e.g. 31 px gives 24 px.
     */
    private int pivotRadius = ringWidth / 5 * 4;
    private float minValue = 0;
    private float maxValue = 100;
    private float currentValue;
    private String label = getContext().getString(R.string.dashboard);

    private float sweepAngle = 225;
    /**
     * Centres the opening at the bottom: (180 - 225) / 2 = -22.5, so the arc runs clockwise from
     * 157.5 degrees to 382.5.
     */
    private float startAngle = (180 + (180 - sweepAngle) / 2);

    private int radius;
    private int[] colors = new int[] {Color.parseColor("#F05457"), Color.parseColor("#FF8759"), Color.parseColor("#FFDC52"), Color.parseColor("#C8E144"),
            Color.parseColor("#6EDE61")};
    private Paint needlePaint = new Paint();
    private Paint arcPaint;
    private Paint textPaint;

    private RectF arcBounds;
    private ValueAnimator animator;

    public BidUpgradeDashBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidUpgradeDashBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 设置画笔
        needlePaint.setAntiAlias(true);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(ringWidth / 5F);
        needlePaint.setColor(Color.parseColor("#DF3736"));

        // 设置弧形画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ringWidth);

        // 设置文本画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(ringWidth / 10F);
        textPaint.setTextSize(ScreenUtils.spToPx(getContext(), 12.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#666666"));

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制基准点
        canvas.drawCircle(centerX, centerY, pivotRadius, needlePaint);

        //绘制内部圈
        float itemAngle = sweepAngle / colors.length;
        // Each band spans 225 / 5 = 45 degrees, starting at 157.5, 202.5, 247.5 and so on.
        for (int i = 0; i < colors.length; i++) {
            arcPaint.setColor(colors[i]);
            canvas.drawArc(arcBounds, startAngle + i * itemAngle, itemAngle, false, arcPaint);
        }

        //绘制边圈切角
        arcPaint.setColor(Color.parseColor("#FFFFFF"));
        for (int i = 0; i < colors.length; i++) {
            // One-degree white arcs centred on each band's start; the first sits at the ring's
            // left end, and no separator is drawn at the far end.
            canvas.drawArc(arcBounds, startAngle + i * itemAngle - 0.5F, 1, false, arcPaint);
        }

        //绘制文字
        canvas.drawText(label, centerX, centerY + ((float) radius / 5 * 2), textPaint);

        // 绘制指针
        canvas.rotate(360 - sweepAngle / 2 + (currentValue - minValue) / (maxValue - minValue) * sweepAngle, centerX, centerY);
        // The needle runs from the pivot circle's edge out to 3/5 of the radius, so it stays
        // inside the ring.
        canvas.drawLine(centerX, centerY - pivotRadius, centerX, centerY - (float) radius / 5 * 3, needlePaint);

        canvas.save();
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //计算中心点实际坐标
        centerX = (w - getPaddingStart() - getPaddingEnd()) / 2 + getPaddingStart();
        // The centre sits two thirds of the way down the padded content, e.g. height 300 with no
        // padding gives centerY 200.
        centerY = (h - getPaddingTop() - getPaddingBottom()) / 3 * 2 + getPaddingTop();

        // Subtracting half the stroke puts the ring's outer edge at y = 0, e.g. centerY 200 and
        // ringWidth 30 give radius 185.
        radius = centerY - ringWidth / 2;
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

    }
}
