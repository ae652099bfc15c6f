/*
 * Draws a 270-degree dial gauge whose value runs from 0 to 100, made of a stroked arc, a ring of
 * ticks and a filled needle. Colours, text sizes, stroke width and a preferred radius come from
 * XML attributes. onMeasure then replaces the radius with one that fits the measured size and
 * builds the arc bounds, so drawing depends on measurement having run. onDraw chains canvas
 * transforms across its helpers without saving, so each step relies on the rotation the step
 * before it left. setCompleteDegree animates the stored value, and each animation frame redraws
 * the view.
 */
package com.zalnolia.talrarix.common.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.R;

public class ClockView extends View {

    private static final int DEFAULT_COLOR = Color.parseColor("#88efefef");

    private Paint arcPaint;
    private Paint tickPaint;
    private Paint.FontMetrics fontMetrics;
    private Paint pointerPaint;
    private Path pointerPath;

    private int progressColor;
    private int textSize;
    private int strokeWidth;
    private int radius;
    private int arcRadius;

    private String label;
    private int labelTextSize;
    private int labelColor;
    private int valueTextSize;

    private float completeDegree;
    private int animationDuration;
    private RectF arcBounds;

    public ClockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    private void drawProgressArc(Canvas canvas) {
        // Moves the origin to the dial's centre. The arc bounds, ticks and needle are all laid out
        // around (0,0), and this translation stays in effect for the rest of onDraw.
        canvas.translate(getPaddingLeft() + radius, getPaddingTop() + radius);
        arcPaint.setColor(progressColor);
        // Starts at 135 degrees, at the lower left, since angles run clockwise from 3 o'clock. It
        // sweeps 270 degrees clockwise, which leaves the bottom quarter open.
        canvas.drawArc(arcBounds, 135, 270, false, arcPaint);
    }

    private void drawPointer(Canvas canvas) {
        // Maps 0..100 onto the arc: 0 gives 135 degrees (the arc's start), 50 gives 270 (straight
        // up) and 100 gives 405 (the arc's end). The angle is truncated to whole degrees.
        canvas.rotate((int) (completeDegree * 2.7 + 135));
        pointerPaint.setColor(progressColor);
        pointerPaint.setTextSize(valueTextSize);
        pointerPath.reset();
        // The needle lies along +x with its tip just inside the long ticks, is 2dp wide on each
        // side at the centre and has a 12-pixel tail; the rotation above aims it.
        pointerPath.moveTo(radius - strokeWidth - dpToPx(12), 0);
        pointerPath.lineTo(0, -dpToPx(2));
        pointerPath.lineTo(-12, 0);
        pointerPath.lineTo(0, dpToPx(2));
        pointerPath.close();
        canvas.drawPath(pointerPath, pointerPaint);
    }

    private void drawTicks(Canvas canvas) {
        canvas.rotate(135);
        tickPaint.setColor(progressColor);
        // 101 ticks spread over the 270 degree arc, a long one every 20 steps
        for (int tick = 0; tick < 101; tick++) {
            if (tick % 20 == 0) {
                tickPaint.setStrokeWidth(4);
                // Long ticks run inward from the outer radius by the stroke width plus 7dp, while
                // short ticks reach only 3dp past the stroke.
                canvas.drawLine(radius, 0, radius - strokeWidth - dpToPx(7), 0, tickPaint);
                drawTickLabel(canvas, tick);
            } else {
                tickPaint.setStrokeWidth(2);
                canvas.drawLine(radius, 0, radius - strokeWidth - dpToPx(3), 0, tickPaint);
            }
            // 100 steps of 2.7 degrees span exactly the 270-degree arc. The extra step after the
            // last tick leaves the canvas rotated 135 + 101 × 2.7 = 407.7 degrees in total.
            canvas.rotate(2.7f);
        }
    }

    private void drawTickLabel(Canvas canvas, int value) {
        canvas.save();
        int x = (int) (radius - strokeWidth - dpToPx(21) - (tickPaint.measureText(String.valueOf(value)) / 2f));
        canvas.translate(x, 0);
        canvas.rotate(225 - value * 2.7f);
        canvas.restore();
    }

    private void applyValueTextStyle(Canvas canvas) {
        pointerPaint.setColor(labelColor);
        pointerPaint.setTextSize(labelTextSize);
        // Cancels the rotation the tick loop leaves behind: 407.7 − 47.7 = 360, so drawPointer
        // starts from an unrotated frame.
        canvas.rotate(-47.7f);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by their position in the styleable array, so each index must match
        // the order in which ClockView's attributes are declared.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClockView);
        progressColor = a.getColor(2, DEFAULT_COLOR);
        textSize = (int) a.getDimension(6, spToPx(11));
        strokeWidth = (int) a.getDimension(5, dpToPx(2));
        // Only a preferred size: onMeasure uses it to ask for 2 × radius plus padding, then
        // recomputes it.
        radius = (int) a.getDimension(4, dpToPx(128));
        label = a.getString(9);
        labelTextSize = (int) a.getDimension(10, dpToPx(16));
        labelColor = a.getColor(8, Color.BLACK);
        valueTextSize = (int) a.getDimension(7, dpToPx(28));
        // Duration in milliseconds of each value-change animation.
        animationDuration = a.getInt(0, 1000);
        a.recycle();
    }

    private void initPaints() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAlpha(188);
        tickPaint = new Paint();
        tickPaint.setAlpha(188);
        tickPaint.setAntiAlias(true);
        tickPaint.setTextSize(textSize);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        fontMetrics = tickPaint.getFontMetrics();
        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setFakeBoldText(true);
        pointerPaint.setAlpha(188);
        pointerPath = new Path();
    }

    protected int dpToPx(int dp) {
        // The result truncates toward zero: at density 1.5, 2dp gives 3 and 3dp gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressArc(canvas);
        drawTicks(canvas);
        applyValueTextStyle(canvas);
        drawPointer(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize;
        int height = heightSize;

        if (measuredWidth != MeasureSpec.EXACTLY) {
            width = getPaddingLeft() + radius * 2 + getPaddingRight();
            if (measuredWidth == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        if (measureHeight != MeasureSpec.EXACTLY) {
            height = getPaddingTop() + radius * 2 + getPaddingBottom();
            if (measureHeight == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);

        // Fits the dial into the smaller padded side. For example, a width of 300 px and a height
        // of 512 px with no padding give a radius of 150.
        radius = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2;

        // Pulls the arc path in by half the stroke, so the outer edge of the stroked arc touches
        // the radius instead of spilling past it.
        arcRadius = radius - strokeWidth / 2;

        // Centred on the origin because drawProgressArc translates to the dial centre before
        // drawing.
        arcBounds = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
    }

    public void setCompleteDegree(float completeDegree) {
        // Values above 100 are clamped, so the needle never passes the arc's end angle.
        if (completeDegree > 100) {
            completeDegree = (float) 100;
        }

        // Animates from the value currently shown, so a call made mid-animation continues from
        // wherever the needle is.
        ValueAnimator animator = ValueAnimator.ofFloat(this.completeDegree, completeDegree);
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(animationDuration);
        animator.start();
    }

    private void onAnimationUpdate(ValueAnimator valueAnimation) {
        // Rounds to two decimals: 33.3333 becomes 3333.33, rounds to 3333 and ends as 33.33.
        completeDegree = Math.round((float) valueAnimation.getAnimatedValue() * 100f) / 100f;
        invalidate();
    }
}
