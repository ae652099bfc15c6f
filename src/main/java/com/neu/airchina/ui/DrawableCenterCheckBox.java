/*
 * Horizontally centres a check box's text together with its single side drawable. Before each
 * draw, centerCanvas picks the left drawable, or the right one if there is none. It then shrinks
 * the layout with right padding and shifts the canvas so that the text and drawable sit in the
 * middle of the view.
 */
package com.neu.airchina.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * <p/>Description: 居中 checkBox<p/>
 */
public class DrawableCenterCheckBox extends AppCompatCheckBox {
    public DrawableCenterCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterCheckBox(Context context) {
        super(context);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(centerCanvas(canvas));
    }

    /**
     * Leaves the canvas alone when neither side drawable is set. Otherwise it takes bodyWidth as
     * text width plus drawable width plus drawable padding. For example, width 300, text 80,
     * drawable 24 and padding 16 give a body of 120, a right padding of 180 and a shift of 90.
     */
    private Canvas centerCanvas(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {// If drawableLeft is null, fall back to
            // drawableRight.
            Drawable drawableLeft = drawables[0];
            if (drawableLeft == null) {
                drawableLeft = drawables[2];
            }
            if (drawableLeft == null) {
                return canvas;
            }
            final float textWidth = getPaint().measureText(getText()
                    .toString());
            final float drawableWidth
                    = drawableLeft.getIntrinsicWidth() +
                    getCompoundDrawablePadding();
            final float bodyWidth = textWidth + drawableWidth;
            // Right padding confines the text to bodyWidth, so the translate below can centre that
            // block.
            setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
            return canvas;
        }
        return canvas;
    }
}
