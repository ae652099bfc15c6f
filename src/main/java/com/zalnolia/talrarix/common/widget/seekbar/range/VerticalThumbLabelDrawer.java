/*
 * Draws the value label above a range seek bar thumb, with its text optionally rotated a quarter
 * turn. The constructor reads one int attribute from the VerticalRangeSeekBar styleable, and
 * drawLabel checks it on every draw to choose between drawVerticalLabel and the inherited drawing.
 * drawVerticalLabel sizes a box from the text bounds and adds an arrow when no indicator bitmap is
 * set. It then shifts the box to stay inside the progress track and draws the background, then the
 * text, rotating the canvas about the text centre and back. The inherited indicatorRect,
 * indicatorTextRect and indicatorArrowPath are overwritten on each call.
 */
package com.zalnolia.talrarix.common.widget.seekbar.range;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zalnolia.talrarix.R;

/**
 * 竖型 SeekBar 滑块标签绘制
 */
public class VerticalThumbLabelDrawer extends BaseSeekBarDrawer {

    /**
     * Read from index 0 of the VerticalRangeSeekBar styleable and 1 when the attribute is absent;
     * value 1 selects drawVerticalLabel, any other value the base drawing.
     */
    private int labelOrientation;
    /**
     * Same object as the constructor argument, cast so getOrientation can pick the rotation
     * direction; the cast throws ClassCastException for a bar that is not a VerticalRangeSeekBar.
     */
    VerticalRangeSeekBar seekBar;

    public VerticalThumbLabelDrawer(RangeSeekBar seekBar, AttributeSet attrs, boolean isSingle) {
        super(seekBar, attrs, isSingle);
        loadAttributes(attrs);
        this.seekBar = (VerticalRangeSeekBar) seekBar;
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray a;
        try {
            a = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalRangeSeekBar);
            // The default of 1 means a bar with no attribute set still draws the rotated label.
            labelOrientation = a.getInt(0, 1);
            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void drawLabel(Canvas canvas, Paint paint, String label) {
        // A null label draws nothing in either mode.
        if (label == null) return;
        if (labelOrientation == 1) {
            drawVerticalLabel(canvas, paint, label);
        } else {
            super.drawLabel(canvas, paint, label);
        }
    }

    /**
     * 绘制 thumb 上的竖向标签
     */
    protected void drawVerticalLabel(Canvas canvas, Paint paint, String label) {
        paint.setTextSize(getIndicatorTextSize());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getIndicatorBackgroundColor());

        final int right_triangle_width = getIndicatorArrowSize();
        final int right_triangle_height = getIndicatorArrowSize();
        int label_w;
        int label_h;

        paint.getTextBounds(label, 0, label.length(), indicatorTextRect);
        // the text is drawn rotated, so its height sets the label width
        label_w = indicatorTextRect.height() + getIndicatorPaddingLeft() + getIndicatorPaddingRight();
        if (getIndicatorWidth() > label_w) {
            label_w = getIndicatorWidth();
        }

        // Text width plus top and bottom padding becomes the box height; configured indicator
        // width and height act only as minimums, e.g. text 40x12 with paddings of 4 gives 20x48,
        // and an indicator height of 60 raises it to 20x60.
        label_h = indicatorTextRect.width() + getIndicatorPaddingTop() + getIndicatorPaddingBottom();
        if (getIndicatorHeight() > label_h) {
            label_h = getIndicatorHeight();
        }

        // Box is centred on the thumb in thumb-local coordinates and stacked above
        // indicatorAnchorY by its own height, the thumb height and the margin.
        indicatorRect.left = thumbWidth / 2 - label_w / 2;
        indicatorRect.top = indicatorAnchorY - label_h - thumbHeight - getIndicatorMargin();
        indicatorRect.right = indicatorRect.left + label_w;
        indicatorRect.bottom = indicatorRect.top + label_h;


        //  draw  triangle
        if (indicatorBitmap == null) {
            int x_pos = thumbWidth / 2;
            int y_pos = indicatorRect.bottom;
            int left_start = x_pos - right_triangle_width;
            int left_y_pos = y_pos - right_triangle_height;
            int right_start = x_pos + right_triangle_width;

            indicatorArrowPath.reset();
            indicatorArrowPath.moveTo(x_pos, y_pos);
            indicatorArrowPath.lineTo(left_start, left_y_pos);
            indicatorArrowPath.lineTo(right_start, left_y_pos);
            indicatorArrowPath.close();
            canvas.drawPath(indicatorArrowPath, paint);
            indicatorRect.bottom -= right_triangle_height;
            indicatorRect.top -= right_triangle_height;
        }


        //  background for label
        int space = SeekBarUtils.dp2px(getContext(), 1f);

        // left and right measure how far the box half-width overhangs the track's left and right
        // ends at currPercent, e.g. width 60, track 400, percent 0, left edge 20, space 3 gives
        // left = 30-0-20+3 = 13, shifting the box 13 px right; left wins when both are positive.
        int left = indicatorRect.width() / 2 - (int) (rangeSeekBar.getProgressWidth() * currPercent) - rangeSeekBar.getProgressLeft() + space;

        int right = indicatorRect.width() / 2 - (int) (rangeSeekBar.getProgressWidth() * (1 - currPercent)) - rangeSeekBar.getProgressPaddingRight() + space;

        if (left > 0) {
            indicatorRect.left += left;
            indicatorRect.right += left;

        } else if (right > 0) {
            indicatorRect.left -= right;
            indicatorRect.right -= right;
        }
        // Bitmap takes priority, then a rounded rect when the radius is positive, otherwise a
        // plain rect, all still in the background colour set above.
        if (indicatorBitmap != null) {
            SeekBarUtils.drawBitmap(canvas, paint, indicatorBitmap, indicatorRect);
        } else if (getIndicatorRadius() > 0) {
            final RectF rect = new RectF(indicatorRect);
            canvas.drawRoundRect(rect, getIndicatorRadius(), getIndicatorRadius(), paint);
        } else {
            canvas.drawRect(indicatorRect, paint);
        }

        // Text origin centres the text bounds in the box, offset by the padding differences; y is
        // the baseline, measured up from the box bottom.
        int text_x = indicatorRect.left + (indicatorRect.width() - indicatorTextRect.width()) / 2 + getIndicatorPaddingLeft() - getIndicatorPaddingRight();
        int text_y = indicatorRect.bottom - (indicatorRect.height() - indicatorTextRect.height()) / 2 + getIndicatorPaddingTop() - getIndicatorPaddingBottom();
        paint.setColor(getIndicatorTextColor());
        int degree = 0;
        // Pivot near the text centre, reused below so the second rotate exactly undoes the first.
        float x = text_x + indicatorTextRect.width() / 2f;
        float y = text_y - indicatorTextRect.height() / 2f;
        // Reached through drawLabel this test always holds; bar orientation 1 gives 90 degrees, 2
        // gives -90, anything else leaves the text unrotated.
        if (labelOrientation == 1) {
            if (seekBar.getOrientation() == 1) {
                degree = 90;
            } else if (seekBar.getOrientation() == 2) {
                degree = -90;
            }
        }
        if (degree != 0) {
            canvas.rotate(degree, x, y);
        }
        canvas.drawText(label, text_x, text_y, paint);
        // Rotating back by -degree about the same pivot restores the canvas for later drawing
        // without a save/restore pair.
        if (degree != 0) {
            canvas.rotate(-degree, x, y);
        }
    }
}
