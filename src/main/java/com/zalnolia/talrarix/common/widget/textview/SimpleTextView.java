/*
 * A text view that draws a gray line along its bottom edge, with the line width and a full-width
 * option read from AirEditText attributes. A line width other than 1 dp also adds that width to
 * the bottom padding and fixes the measured height to the line plus a vertical margin.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

public class SimpleTextView extends AppCompatTextView {

    /**
     * 1 dp in pixels, computed once when the class loads.
     */
    private static final int DEFAULT_STROKE = DensityUtils2.dpToPx(1);
    private Paint paint;
    private float lineWidth = 0;
    private boolean fullWidth;

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // Attribute index 34 gives the line width (1 dp if absent); index 27 chooses full width.
        lineWidth = typedArray.getDimension(34, DEFAULT_STROKE);
        fullWidth = typedArray.getBoolean(27, false);
        typedArray.recycle();
        // Extra bottom padding keeps the text clear of a thicker line.
        if (lineWidth != DEFAULT_STROKE) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) lineWidth);
        }
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.color_E5E5E6));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered on y, so height - lineWidth/2 keeps it inside the view; for
        // example, a 4 px line covers the last 4 rows.
        final int startY = (int) (getHeight() - lineWidth / 2);
        if (fullWidth) {
            canvas.drawLine(0, startY, getWidth(), startY, paint);
        } else {
            // Otherwise the line spans only the area inside the left and right padding.
            canvas.drawLine(getPaddingLeft(), startY, getWidth() - getPaddingRight(), startY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default line width keeps normal measuring.
        if (lineWidth == DEFAULT_STROKE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            final int offset = (int) getContext().getResources().getDimension(R.dimen.view_margin_vertical);
            setMeasuredDimension(widthMeasureSpec, (int) lineWidth + offset);
        }
    }
}
