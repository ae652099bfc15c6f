package com.zalnolia.talrarix.common.widget.seekbar.range;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * One thumb of a RangeSeekBar: its value, the round thumb on the bar and, while it is dragged, the
 * label with the formatted value above it.
 */
public class BaseSeekBarDrawer {

    protected final RangeSeekBar rangeSeekBar;
    protected final boolean isLeft;
    protected final Rect indicatorTextRect = new Rect();
    protected final Rect indicatorRect = new Rect();

    private float progress;
    boolean showIndicator;

    public BaseSeekBarDrawer(RangeSeekBar seekBar, AttributeSet attrs, boolean isLeft) {
        this.rangeSeekBar = seekBar;
        this.isLeft = isLeft;
    }

    public float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Draws the thumb centred on x, y and, while dragged, its label.
     */
    void draw(Canvas canvas, Paint paint, float x, float y, float radius) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, y, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 6f);
        paint.setColor(rangeSeekBar.getProgressColor());
        canvas.drawCircle(x, y, radius, paint);
        if (showIndicator) {
            canvas.save();
            canvas.translate(x, y - radius);
            drawLabel(canvas, paint, rangeSeekBar.formatValue(progress));
            canvas.restore();
        }
    }

    /**
     * The label in a rounded box whose bottom centre is at 0, 0.
     */
    protected void drawLabel(Canvas canvas, Paint paint, String label) {
        if (label == null) return;
        paint.setStyle(Paint.Style.FILL);
        paint.getTextBounds(label, 0, label.length(), indicatorTextRect);
        int padding = indicatorTextRect.height() / 2;
        indicatorRect.set(-indicatorTextRect.width() / 2 - padding, -indicatorTextRect.height() - 3 * padding,
                indicatorTextRect.width() / 2 + padding, -padding);
        paint.setColor(rangeSeekBar.getProgressColor());
        canvas.drawRoundRect(indicatorRect.left, indicatorRect.top, indicatorRect.right, indicatorRect.bottom, padding, padding, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawText(label, -indicatorTextRect.width() / 2f - indicatorTextRect.left, indicatorRect.bottom - padding - indicatorTextRect.bottom, paint);
    }
}
