/*
 * Horizontally centres a radio button's text and its side drawable at draw time. On every onDraw,
 * centerCanvas chooses the left drawable or, if absent, the right one. It sets the right padding
 * to the unused width and translates the canvas by half of that width.
 */
package com.neu.airchina.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * <p/>Description: 居中 radioButton<p/>
 */
public class DrawableHorizontalCenterRadioButton extends AppCompatRadioButton {
    public DrawableHorizontalCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableHorizontalCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableHorizontalCenterRadioButton(Context context) {
        super(context);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(centerCanvas(canvas));
    }

    /**
     * Returns the canvas untouched if no left or right drawable exists, so plain radio buttons
     * draw normally.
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
            // bodyWidth is text plus drawable plus padding. For example, with a view 200 wide and
            // a body of 100, the right padding becomes 100 and the content shifts right by 50.
            final float bodyWidth = textWidth + drawableWidth;
            setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
            return canvas;
        }
        return canvas;
    }
}
