/*
 * Draws up to four drawables around the text, each sized by its own width and height attributes,
 * and keeps text plus drawables centered as one group. The constructor reads the drawables and
 * sizes and forces centered gravity. onDraw shifts the canvas by half the extra space the
 * drawables need and lets AppCompatTextView draw the text. It then places each drawable beside the
 * measured text width or line height under that same shift.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.R;

public class DrawableTextView extends AppCompatTextView {

    private Drawable[] drawables = new Drawable[4]; // The 0 means drawableLeft, the 1 means DrawableTop, the 2 means drawableRight, the 3 means drawableBottom respectively.
    private int[] drawableWidths = new int[4]; // The 0 means drawableLeft width, the 1 means DrawableTop width, the 2 means drawableRight width, the 3 means drawableBottom width respectively.
    private int[] drawableHeights = new int[4]; // The 0 means drawableLeft height, the 1 means DrawableTop height, the 2 means drawableRight height, the 3 means drawableBottom height respectively.

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onDraw places every drawable around the center of the content area, so it relies on the
        // text being centered as well.
        this.setGravity(Gravity.CENTER);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);

        // Slots follow the field comments: 0 and 2 go beside the text, 1 and 3 above and below it.
        // A missing attribute leaves the slot null, and that drawable is skipped everywhere.
        drawables[0] = typedArray.getDrawable(3);
        drawables[1] = typedArray.getDrawable(9);
        drawables[2] = typedArray.getDrawable(6);
        drawables[3] = typedArray.getDrawable(0);

        drawableWidths[0] = typedArray.getDimensionPixelSize(5, 0);
        drawableWidths[1] = typedArray.getDimensionPixelSize(11, 0);
        drawableWidths[2] = typedArray.getDimensionPixelSize(8, 0);
        drawableWidths[3] = typedArray.getDimensionPixelSize(2, 0);

        drawableHeights[0] = typedArray.getDimensionPixelSize(4, 0);
        drawableHeights[1] = typedArray.getDimensionPixelSize(10, 0);
        drawableHeights[2] = typedArray.getDimensionPixelSize(7, 0);
        drawableHeights[3] = typedArray.getDimensionPixelSize(1, 0);

        typedArray.recycle();
    }

    /**
     * With drawables on both sides, the shift is half their size difference: left width 40 and
     * right width 20 give translateX 10. With only a left drawable of width 30 and padding 10, the
     * text moves right by 20. A lone right drawable moves it left by the same rule, and the
     * vertical shift treats top and bottom heights the same way.
     */
    private void translateForDrawables(Canvas canvas, int drawablePadding) {
        int translateX = 0, translateY = 0;

        if (drawables[0] != null && drawables[2] != null) {
            int diff = drawableWidths[0] - drawableWidths[2];
            translateX = diff / 2;
        } else if (drawables[0] != null) {
            translateX = (drawableWidths[0] + drawablePadding) / 2;
        } else if (drawables[2] != null) {
            translateX = -(drawableWidths[2] + drawablePadding) / 2;
        }

        if (drawables[1] != null && drawables[3] != null) {
            int diff = drawableHeights[1] - drawableHeights[3];
            translateY = diff / 2;
        } else if (drawables[1] != null) {
            translateY = (drawableHeights[1] + drawablePadding) / 2;
        } else if (drawables[3] != null) {
            translateY = -(drawableHeights[3] + drawablePadding) / 2;
        }

        canvas.translate(translateX, translateY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int drawablePadding = getCompoundDrawablePadding();
        // Translating before super.onDraw moves the text too. The translation is restored at the
        // end, so the drawables below share it.
        canvas.save();
        translateForDrawables(canvas, drawablePadding);
        super.onDraw(canvas);
        // Center of the content area: width 200 with left padding 20 and right padding 0 gives
        // (200 + 20 - 0) / 2 = 110, the same as 20 + 180 / 2.
        int cWidth = getWidth() + getPaddingLeft() - getPaddingRight();
        int cHeight = getHeight() + getPaddingTop() - getPaddingBottom();
        cWidth /= 2;
        cHeight /= 2;

        // The hint is measured when the text is empty, so the drawables frame whatever is shown; a
        // null hint measures as an empty string.
        CharSequence shownText = getText().toString().isEmpty() ? getHint() : getText();
        float textWidth = getPaint().measureText(shownText == null ? "" : shownText.toString());
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Half the line height from ascent to descent, used as the distance from the center to the
        // top or bottom of the text.
        float baseLineY = (fontMetrics.descent - fontMetrics.ascent) / 2;
        textWidth /= 2;
        if (drawables[0] != null) {
            // The left drawable ends one compound padding before the text's left edge; the right
            // one starts the same distance after its right edge.
            int x = (int) (cWidth - drawablePadding - textWidth - drawableWidths[0]);
            int y = (int) (cHeight - drawableHeights[0] / 2);
            drawables[0].setBounds(x, y, drawableWidths[0] + x, drawableHeights[0] + y);
            canvas.save();
            drawables[0].draw(canvas);
            canvas.restore();
        }

        if (drawables[2] != null) {
            int x = (int) (cWidth + textWidth + drawablePadding);
            int y = (int) (cHeight - drawableHeights[2] / 2);
            drawables[2].setBounds(x, y, drawableWidths[2] + x, drawableHeights[2] + y);
            canvas.save();
            drawables[2].draw(canvas);
            canvas.restore();
        }

        if (drawables[1] != null) {
            int x = (int) (cWidth - drawableWidths[1] / 2);
            // The top drawable's bottom edge sits one padding above the text, so its bounds extend
            // upward from y; the bottom drawable mirrors this.
            int y = (int) (cHeight - baseLineY - drawablePadding);
            drawables[1].setBounds(x, y - drawableHeights[1], drawableWidths[1] + x, y);

            canvas.save();
            drawables[1].draw(canvas);
            canvas.restore();
        }

        if (drawables[3] != null) {
            int x = (int) (cWidth - drawableWidths[3] / 2);
            int y = (int) (cHeight + baseLineY + drawablePadding);
            drawables[3].setBounds(x, y, x + drawableWidths[3], y + drawableHeights[3]);
            canvas.save();
            drawables[3].draw(canvas);
            canvas.restore();
        }
        canvas.restore();

    }

}
