/*
 * Draws one vertical line down the horizontal centre of the view whose length follows a progress
 * value. The line grows from the top as progress goes from 0 to 70, then shrinks as progress goes
 * from 70 up to the cap of 100. setProgress stores the value and calls invalidate, and onDraw
 * reads it on the next frame.
 */
package com.zalnolia.talrarix.common.widget.easyrefreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.common.utils.DensityUtils2;

/**
 * 下拉刷新时绘制的竖线
 */

public class RefreshLineHeader extends View {
    private Paint paint;
    private int progress;
    private int strokeWidth;
    /**
     * The turning point of the curve: below it the length is height * progress / 70, and above it
     * the line retracts.
     */
    private int maxProgress = 70;

    public RefreshLineHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RefreshLineHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        progress = 0;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, 2131100170));
        //画线和点的样式
        paint.setStyle(Paint.Style.FILL);
        strokeWidth = DensityUtils2.dp2px(context, 2);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Past the peak the length mirrors back, e.g. height 140 and progress 85 give 140 * (140 -
        // 85) / 70 = 110, and the cap of 100 gives 140 * 40 / 70 = 80, so the line never shrinks
        // below 4/7 of the height. All math is integer division.
        if (progress > maxProgress) {
            canvas.drawLine(getWidth() / 2,
                    0,
                    getWidth() / 2,
                    getHeight() * (maxProgress * 2 - progress) / maxProgress,
                    paint);
        } else {
            canvas.drawLine(getWidth() / 2,
                    0,
                    getWidth() / 2,
                    getHeight() * progress / maxProgress,
                    paint);
        }

    }

    public void setProgress(int progress) {
        // Only the upper bound is clamped; values below zero are stored as given.
        this.progress = progress > 100 ? 100 : progress;
        invalidate();
    }
}
