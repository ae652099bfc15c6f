/*
 * Draws a one-thumb seek bar and turns touches into a value between minValue and maxValue. xOf and
 * valueOf map values to x positions and back over the bar, which is inset from the padding by the
 * thumb radius so the thumb fits at both ends; onDraw and the touch handling both go through them.
 * The value lives in leftSeekBar, which also draws the thumb and its label. A drag reports
 * onStartTrackingTouch, then onRangeChanging for each event, then onRangeChanged and
 * onStopTrackingTouch, passing the one value as both left and right.
 */
package com.zalnolia.talrarix.common.widget.seekbar.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalnolia.talrarix.common.utils.DensityUtils;

import java.text.DecimalFormat;

/**
 * Seek bar over a value range with a draggable thumb (the left one): the bar, its step marks, the
 * tick texts under it and, while dragging, the value above the thumb. The listener hears the value
 * while dragging (onRangeChanging) and once the thumb is let go (onRangeChanged); setProgress moves
 * the thumb without telling the listener.
 */
public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BaseSeekBarDrawer leftSeekBar;

    private float minValue = 0f;
    private float maxValue = 100f;
    /**
     * 0 draws no step marks; setSteps keeps it from going negative.
     */
    private int steps;
    private CharSequence[] tickMarkTextArray;
    /**
     * Null until setIndicatorTextDecimalFormat, and formatValue then prints the raw float.
     */
    private DecimalFormat indicatorTextFormat;
    private OnRangeChangedListener listener;

    private final int progressColor = 0xFFE60012;
    private final int barColor = 0xFFD8D8D8;
    private final int tickTextColor = 0xFF999999;
    private final float thumbRadius;
    private final float barHeight;
    private final float textSize;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = DensityUtils.dp2px(context, 12);
        barHeight = DensityUtils.dp2px(context, 3);
        textSize = DensityUtils.spToPx(context, 12);
        leftSeekBar = new BaseSeekBarDrawer(this, attrs, true);
        leftSeekBar.setProgress(minValue);
    }

    public BaseSeekBarDrawer getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Values from min to max; the thumb is kept inside.
     */
    public void setRange(float min, float max) {
        this.minValue = min;
        // A max below min collapses the range: setRange(50, 10) gives 50 to 50, pins the thumb at
        // 50, and xOf puts it at the bar's start.
        this.maxValue = Math.max(min, max);
        leftSeekBar.setProgress(clamp(leftSeekBar.getProgress()));
        invalidate();
    }

    /**
     * Marks the bar in steps equal parts.
     */
    public void setSteps(int steps) {
        this.steps = Math.max(0, steps);
        invalidate();
    }

    /**
     * Texts under the bar, the first at its start and the last at its end, the others evenly between.
     */
    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        requestLayout();
        invalidate();
    }

    /**
     * DecimalFormat pattern of the value shown above the thumb, e.g. "¥#".
     */
    public void setIndicatorTextDecimalFormat(String pattern) {
        this.indicatorTextFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setProgress(float value) {
        // Clamped like a drag, but not rounded to steps.
        leftSeekBar.setProgress(clamp(value));
        invalidate();
    }

    int getProgressColor() {
        return progressColor;
    }

    String formatValue(float value) {
        // Without a pattern the float prints as is, e.g. 40 as "40.0"; with "#" DecimalFormat
        // rounds half to even, so 37.5 shows "38" and 36.5 shows "36".
        return indicatorTextFormat == null ? String.valueOf(value) : indicatorTextFormat.format(value);
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(value, maxValue));
    }

    private float progressLeft() {
        // The thumb centre never comes nearer the padding than its radius, so a thumb at min or
        // max isn't clipped.
        return getPaddingLeft() + thumbRadius;
    }

    private float progressWidth() {
        // Example: width 400 px, no padding and thumbRadius 36 px give a bar from 36 to 364 px,
        // 328 px long; a view narrower than the thumb gives 0 rather than a negative width.
        return Math.max(0f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    /**
     * The 2.5 × textSize matches drawLabel's box, which reaches text height plus three half-height
     * paddings, 2.5 text heights, above the thumb's top.
     */
    private float barY() {
        // room for the value label above the thumb
        return getPaddingTop() + 2.5f * textSize + thumbRadius;
    }

    private float xOf(float value) {
        float range = maxValue - minValue;
        // With the numbers above and a range of 0 to 100, value 25 lands at 36 + 0.25 × 328 = 118
        // px; an empty range puts the thumb at the bar's start instead of dividing by zero.
        return progressLeft() + (range == 0 ? 0 : (value - minValue) / range * progressWidth());
    }

    private float valueOf(float x) {
        float width = progressWidth();
        // The inverse of xOf: x 118 gives 25; a touch left or right of the bar gives a percent
        // below 0 or above 1, which clamp turns into min or max.
        float percent = width == 0 ? 0 : (x - progressLeft()) / width;
        return clamp(minValue + percent * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Label room, thumb diameter and two text sizes for the tick texts, between the paddings;
        // the width comes from the parent's spec.
        float height = getPaddingTop() + 2.5f * textSize + 2 * thumbRadius + 2 * textSize + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = barY();
        float left = progressLeft();
        float right = left + progressWidth();
        float thumbX = xOf(leftSeekBar.getProgress());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        // Grey track first, then the part up to the thumb in the progress colour over it.
        canvas.drawRoundRect(left, y - barHeight / 2, right, y + barHeight / 2, barHeight / 2, barHeight / 2, paint);
        paint.setColor(progressColor);
        canvas.drawRoundRect(left, y - barHeight / 2, thumbX, y + barHeight / 2, barHeight / 2, barHeight / 2, paint);
        // The steps > 0 test guards the division below. With steps 4 and the 328 px bar, dots sit
        // at 36, 118, 200, 282 and 364 px, each of radius barHeight, coloured up to the thumb.
        for (int i = 0; steps > 0 && i <= steps; i++) {
            float x = left + progressWidth() * i / steps;
            paint.setColor(x <= thumbX ? progressColor : barColor);
            canvas.drawCircle(x, y, barHeight, paint);
        }
        // Also the size of the thumb's label, which leftSeekBar measures and draws with this same
        // paint.
        paint.setTextSize(textSize);
        if (tickMarkTextArray != null && tickMarkTextArray.length > 0) {
            paint.setColor(tickTextColor);
            int count = tickMarkTextArray.length;
            for (int i = 0; i < count; i++) {
                String text = String.valueOf(tickMarkTextArray[i]);
                // A single text sits at the bar's start; otherwise the first is at the start and
                // the last at the end.
                float x = count == 1 ? left : left + progressWidth() * i / (count - 1);
                float textWidth = paint.measureText(text);
                // the end texts stay inside the view
                float textX = Math.max(getPaddingLeft(), Math.min(x - textWidth / 2, getWidth() - getPaddingRight() - textWidth));
                canvas.drawText(text, textX, y + thumbRadius + 1.5f * textSize, paint);
            }
        }
        // Drawn last so the thumb and its label cover the bar, dots and texts.
        leftSeekBar.draw(canvas, paint, thumbX, y, thumbRadius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to other views.
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag; released on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The label shows from the first touch, and the thumb jumps to the touch point
                // rather than needing to be grabbed.
                leftSeekBar.showIndicator = true;
                if (listener != null) listener.onStartTrackingTouch(this, true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Cleared before moveTo's redraw, so the label disappears as the finger lifts.
                leftSeekBar.showIndicator = false;
                moveTo(event.getX());
                if (listener != null) {
                    float value = leftSeekBar.getProgress();
                    // Follows a last onRangeChanging from moveTo above, with the same value.
                    listener.onRangeChanged(this, value, value, true);
                    listener.onStopTrackingTouch(this, true);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        leftSeekBar.setProgress(valueOf(x));
        invalidate();
        // Called for each event even when the value hasn't changed, e.g. a move that stays past
        // the bar's end.
        if (listener != null) {
            float value = leftSeekBar.getProgress();
            listener.onRangeChanging(this, value, value, true);
        }
    }
}
