/*
 * Draws a white altitude scale with a fixed center line and three fixed line pairs above and below
 * it. Each line has labels in 500 m steps in the left and right margins. setHeight rounds the
 * altitude to a 500 mark. onDraw turns the remainder into one vertical offset that moves every
 * label but no line, so the labels slide between marks.
 */
package com.zalnolia.talrarix.common.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.common.utils.DensityUtils2;

public class AltitudeView extends View {

    private Paint paint;
    private TextPaint textPaint;
    //控件的边距
    private int edgeMargin = 0;
    //用于记录第0刻度线是500米的第几个刻度
    private int altitudeStep = 0;
    private int altitude = 0;

    public AltitudeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public AltitudeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * The center line ignores the offset, so it stays fixed; only the current mark's labels move.
     */
    private void drawCenterLabel(Canvas canvas, int paddingHorizontal, int centerHeight, int offset) {
        paint.setAlpha(170);
        textPaint.setAlpha(170);

        canvas.drawLine(paddingHorizontal + getPaddingLeft(), offsetY(centerHeight, 0), this.getWidth() - getTickSpacing(16) - edgeMargin - getPaddingRight(), offsetY(centerHeight, 0), paint);

        String altitudeStr = String.valueOf(altitudeStep * 500);

        Rect textBounds = new Rect();
        textPaint.getTextBounds(altitudeStr, 0, altitudeStr.length(), textBounds);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // With LEFT alignment, subtracting half the text width centers the label in the left
        // margin, and the RIGHT-aligned call mirrors it on the right.
        canvas.drawText(altitudeStr, (paddingHorizontal + getPaddingLeft()) / 2 - textBounds.width() / 2, offsetY(textBounds.height() / 2 + centerHeight, offset), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(altitudeStr, this.getWidth() - (paddingHorizontal + getPaddingRight()) / 2 + textBounds.width() / 2, offsetY(centerHeight + textBounds.height() / 2, offset), textPaint);
    }

    /**
     * Line ends are inset by about 4/3 of the scaled half width. The upper label shows the mark
     * step above the current one, and the lower label the mark step below. Text alpha is 1.3 times
     * the line alpha, so 85 gives 110.
     */
    public void drawTicks(Canvas canvas, int paddingHorizontal, float scale, int spaceHeight, int alpha, int step, int offset) {
        paint.setAlpha(alpha);
        textPaint.setAlpha((int) (alpha * 1.3f));

        int space = getTickSpacing(scale);
        int tickSpace = space + space / 3;

        canvas.drawLine(edgeMargin + tickSpace + getPaddingLeft(), this.getHeight() / 2 - spaceHeight, this.getWidth() - tickSpace - edgeMargin - getPaddingRight(), this.getHeight() / 2 - spaceHeight, paint);
        canvas.drawLine(edgeMargin + tickSpace + getPaddingLeft(), this.getHeight() / 2 + spaceHeight, this.getWidth() - tickSpace - edgeMargin - getPaddingRight(), this.getHeight() / 2 + spaceHeight, paint);
        drawLabelPair(canvas, step, paddingHorizontal, offsetY(this.getHeight() / 2 - spaceHeight, offset));
        drawLabelPair(canvas, -step, paddingHorizontal, offsetY(this.getHeight() / 2 + spaceHeight, offset));
    }

    /**
     * Here spaceHeight is the label's final y, already offset by the caller.
     */
    public void drawLabelPair(Canvas canvas, int mark, int paddingHorizontal, int spaceHeight) {
        String altitudeStr = String.valueOf((altitudeStep + mark) * 500);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(altitudeStr, 0, altitudeStr.length(), textBounds);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(altitudeStr, (paddingHorizontal + getPaddingLeft()) / 2 - textBounds.width() / 2, textBounds.height() / 2 + spaceHeight, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(altitudeStr, this.getWidth() - (paddingHorizontal + getPaddingRight()) / 2 + textBounds.width() / 2, spaceHeight + textBounds.height() / 2, textPaint);
    }

    //按比例缩放后的半宽
    public int getTickSpacing(float scale) {
        // A 360 px wide view with scale 4 gives 180 / 4 = 45.
        return (int) ((this.getWidth() / 2 / scale));
    }

    public int getScrollOffset(int totalHeight) {
        // One 500 step spans totalHeight / 3 pixels. Altitude 1200 at mark 1000 gives +0.4 of a
        // span. Altitude 1300 at mark 1500 gives -(500 - 300) / 500 = -0.4.
        return altitude >= altitudeStep * 500 ? (int) ((altitude % 500) / 500.0f * (totalHeight / 3.0f)) : -(int) ((500 - (Math.abs(altitude % 500))) / 500.0f * (totalHeight / 3.0f));
    }

    public int offsetY(int y, int offset) {
        return y + offset;
    }

    public void initPaints(Context context) {
        edgeMargin = DensityUtils2.dpToPx(context, 5.0f);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(6.0f);
        paint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtils2.spToPx(context, 10.0f));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int totalHeight = this.getHeight() / 2;
        final int paddingHorizontal = getTickSpacing(9) + edgeMargin;
        final int offset = getScrollOffset(totalHeight);

        drawCenterLabel(canvas, paddingHorizontal, totalHeight, offset);
        // The pairs sit at 1/3, 2/3 and all of the half height. Larger scales give longer lines,
        // so inner pairs are longer and more opaque.
        drawTicks(canvas, paddingHorizontal, 4, offsetY(totalHeight / 3, 0), 85, 1, offset);
        drawTicks(canvas, paddingHorizontal, 3, offsetY(totalHeight * 2 / 3, 0), 56, 2, offset);
        drawTicks(canvas, paddingHorizontal, 2.5f, offsetY(totalHeight, 0), 42, 3, offset);
    }

    public void setHeight(int height) {
        // Rounds to the nearest 500, halves up: 1300 gives 5, then 5 / 2 + 1 = 3, i.e. 1500, and
        // 1200 gives 4, then 2, i.e. 1000.
        altitudeStep = height / 250;
        altitudeStep = altitudeStep / 2 + altitudeStep % 2;
        altitude = height;
        invalidate();
    }
}
