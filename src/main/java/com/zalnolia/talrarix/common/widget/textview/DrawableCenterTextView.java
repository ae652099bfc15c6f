/*
 * Centers the text together with one compound drawable by shifting the canvas before TextView
 * draws. A left drawable takes precedence over a right one, and a right one over a top one. When
 * there is no top drawable, the bottom one is used in its place.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 绘制图片在TextView中的居中
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // getCompoundDrawables returns the left, top, right and bottom drawables in that
            // order.
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            Drawable drawableTop = drawables[1];
            if (drawableTop == null) drawableTop = drawables[3];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawableLeft.getIntrinsicWidth() + drawablePadding;

                // Shifts by half the free space: width 300, text 100, icon 24 and padding 8 give a
                // 132 px body and an 84 px shift.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            } else if (drawableRight != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawableRight.getIntrinsicWidth() + drawablePadding;
                // The right padding takes up the free space so text and icon sit at the start, and
                // the translate then moves that block to the center.
                setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            } else if (drawableTop != null) {
                // Text size stands in for the text's height: height 200, text size 40, icon 48 and
                // padding 8 give a 96 px body, 104 px of top padding and a shift up of 52 px.
                float textWidth = getPaint().getTextSize();
                float bodyWidth = textWidth + drawableTop.getIntrinsicHeight() + getCompoundDrawablePadding();
                setPadding(0, (int) (getHeight() - bodyWidth), 0, 0);
                canvas.translate(0, (bodyWidth - getHeight()) / 2);
            }
        }
        super.onDraw(canvas);
    }
}
