/*
 * A MarqueeTextView that can draw a small red dot near its top-right corner, toggled by
 * setShowRedPoint.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

public class TopRedPointTextView extends MarqueeTextView {
    private Paint paint;
    private int radius;
    private boolean showRedPoint = false;

    public TopRedPointTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.color_E60012));
        // Dot radius, 2 dp in whole pixels.
        radius = DensityUtils2.dpToPx(getContext(), 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showRedPoint) {
            // The center sits radius/2 (integer division) to the right of the right padding edge
            // and two radii below the top padding. Example: radius 6, width 300, right padding 20
            // give center x 283 and y paddingTop + 12.
            canvas.drawCircle(getWidth() - getPaddingRight() + radius / 2, getPaddingTop() + radius * 2, radius, paint);
        }
    }


    public TopRedPointTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Redraws at once, so the dot appears or disappears without waiting for another trigger.
     */
    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
        invalidate();
    }
}
