/*
 * A text view that draws a colored line along its bottom, inset by the horizontal padding, when
 * its attributes set a positive line width. The width defaults to 0, meaning no line, and the
 * color defaults to air_blue_color.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;

public class TextBottomLineView extends AppCompatTextView {

    private Paint paint;
    private float lineWidth;
    private int lineColor;

    /**
     * Chains to the three-argument constructor with no default style.
     */
    public TextBottomLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TextBottomLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextBottomLineView);
        lineWidth = typedArray.getDimension(1, 0);
        lineColor = typedArray.getColor(0,
                ContextCompat.getColor(getContext(), R.color.air_blue_color));
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (lineWidth > 0) {
            // Created on the first draw that needs it; the width and color are fixed at that
            // point.
            if (paint == null) {
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeCap(Paint.Cap.BUTT);
                paint.setStrokeJoin(Paint.Join.MITER);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setAntiAlias(true);
                paint.setStrokeWidth(lineWidth);
                paint.setColor(lineColor);
            }
            // A half-stroke inset keeps the line inside the view. Example: width 4 on a view 200
            // wide with no padding runs from x 2 to 198 at height - 2.
            float halfLineWidth = lineWidth / 2;
            canvas.drawLine(getPaddingLeft() + halfLineWidth,
                    getHeight() - halfLineWidth,
                    getWidth() - getPaddingRight() - halfLineWidth,
                    getHeight() - halfLineWidth,
                    paint);
        }
    }
}
