/*
 * Centres a text view's content with its compound drawable before the view draws itself. A left
 * drawable gives a horizontal shift only. Without one, the top drawable (or, failing that, the
 * bottom one) gives top padding plus an upward shift that centres the text and drawable
 * vertically.
 */
package com.neu.airchina.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // The left drawable takes precedence, and a view with only a right drawable is drawn
        // unshifted.
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            // Index 1 of getCompoundDrawables is the top drawable; drawableBottom holds it, or the
            // bottom one at index 3 when there is no top drawable.
            Drawable drawableBottom = drawables[1];
            if (drawableBottom == null) {
                drawableBottom = drawables[3];
            }

            if (drawableLeft != null) {
                final float textWidth = getPaint().measureText(getText().toString());
                final int drawablePadding = getCompoundDrawablePadding();
                final float drawableWidth = drawableLeft.getIntrinsicWidth();
                final float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            } else if (drawableBottom != null) {
                // The text size stands in for the text height, so multi-line text is not measured.
                final float textHeight = getPaint().getTextSize();
                final int drawablePadding = getCompoundDrawablePadding();
                final float drawableHeight = drawableBottom.getIntrinsicHeight();
                final float bodyHeight = textHeight + drawableHeight + drawablePadding;
                // For example, height 200, text 40, drawable 48 and padding 12 give a body of 100.
                // That makes a top padding of 100, and the translate of -50 lifts the content so
                // it starts at 50.
                setPadding(0, (int) (getHeight() - bodyHeight), 0, 0);
                canvas.translate(0, (bodyHeight - getHeight()) / 2);
            }
        }

        super.onDraw(canvas);
    }
}
