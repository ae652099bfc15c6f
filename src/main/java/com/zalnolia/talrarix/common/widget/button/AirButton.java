/*
 * Draws a button whose optional left, top, right and bottom drawables hug the centred text instead
 * of sitting at the view's edges. The constructor reads the drawables, their sizes and one shared
 * padding from styled attributes into three four-slot arrays, and the setters replace a slot later
 * and ask for a redraw. onDraw shifts the canvas so that text and drawables form one centred
 * group, lets the base class draw the text, then places each drawable beside the measured text.
 * attachScrollListener separately slides the button down and back as a RecyclerView scrolls.
 */
package com.zalnolia.talrarix.common.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class AirButton extends AppCompatButton {

    /**
     * Slot 0 is left, 1 top, 2 right and 3 bottom; a null slot means no drawable on that side. The
     * width and height arrays use the same slots.
     */
    private Drawable[] drawables = new Drawable[4];
    private int[] drawableWidths = new int[4];
    private int[] drawableHeights = new int[4];
    /**
     * One gap in pixels, used between the text and every drawable.
     */
    private int drawablePadding;

    public AirButton(Context context) {
        this(context, null);
    }

    public AirButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // onDraw takes the text centre to be the centre of the padded content area, which matches
        // where the base class draws the text only when gravity is centred.
        setGravity(Gravity.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirButton);
        drawablePadding = typedArray.getDimensionPixelSize(3, 0);

        // drawables in the order left, top, right, bottom
        drawables[0] = typedArray.getDrawable(4);
        drawables[1] = typedArray.getDrawable(10);
        drawables[2] = typedArray.getDrawable(7);
        drawables[3] = typedArray.getDrawable(0);

        // An explicit size attribute wins; otherwise the drawable's intrinsic size is used, and an
        // absent drawable gets 0. A drawable with no intrinsic size reports -1, so it needs an
        // explicit size.
        drawableWidths[0] = typedArray.getDimensionPixelSize(6, drawables[0] == null ? 0 : drawables[0].getIntrinsicWidth());
        drawableWidths[1] = typedArray.getDimensionPixelSize(12, drawables[1] == null ? 0 : drawables[1].getIntrinsicWidth());
        drawableWidths[2] = typedArray.getDimensionPixelSize(9, drawables[2] == null ? 0 : drawables[2].getIntrinsicWidth());
        drawableWidths[3] = typedArray.getDimensionPixelSize(2, drawables[3] == null ? 0 : drawables[3].getIntrinsicWidth());
        drawableHeights[0] = typedArray.getDimensionPixelSize(5, drawables[0] == null ? 0 : drawables[0].getIntrinsicHeight());
        drawableHeights[1] = typedArray.getDimensionPixelSize(11, drawables[1] == null ? 0 : drawables[1].getIntrinsicHeight());
        drawableHeights[2] = typedArray.getDimensionPixelSize(8, drawables[2] == null ? 0 : drawables[2].getIntrinsicHeight());
        drawableHeights[3] = typedArray.getDimensionPixelSize(1, drawables[3] == null ? 0 : drawables[3].getIntrinsicHeight());

        // Every attribute read must come before recycle.
        typedArray.recycle();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clears any state list animator the button style supplies, so the view does not
            // animate on state changes.
            setStateListAnimator(null);
        }

        setClickable(true);
    }

    /**
     * 头部下标从 0 开始 左 上 右 下
     *
     * @param index
     * @param drawable 资源
     */
    public void setDrawableRes(int index, @DrawableRes int drawable) {
        setDrawable(index, ContextCompat.getDrawable(getContext(), drawable));
    }

    /**
     * 头部下标从 0 开始 左 上 右 下
     *
     * @param index    下标
     * @param drawable 资源
     */
    public void setDrawable(int index, Drawable drawable) {
        // index must be 0 to 3 or the array write throws ArrayIndexOutOfBoundsException; the
        // drawable is sized to its intrinsic width and height.
        setDrawableSize(index, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * 头部下标从 0 开始 左 上 右 下
     *
     * @param index    下标
     * @param drawable 资源
     * @param width    宽
     * @param height   高
     */
    public void setDrawableSize(int index, Drawable drawable, int width, int height) {
        setDrawableWithPadding(index, drawable, width, height, getDrawablePadding());
    }

    /**
     * 头部下标从 0 开始 左 上 右 下
     *
     * @param index    下标
     * @param drawable 资源
     * @param width    宽
     * @param height   高
     * @param padding  与文本的间距
     */
    public void setDrawableWithPadding(int index, Drawable drawable, int width, int height, int padding) {
        drawables[index] = drawable;
        drawableWidths[index] = width;
        drawableHeights[index] = height;
        // The padding is shared by all sides, so setting it for one slot changes the gap for every
        // drawable.
        this.drawablePadding = padding;
        // postInvalidate schedules the redraw and may be called off the UI thread.
        postInvalidate();
    }

    public int getDrawablePadding() {
        return drawablePadding;
    }

    public void setDrawablePadding(int drawablePadding) {
        // Unlike the setters above, this does not request a redraw; the new gap shows at the next
        // draw.
        this.drawablePadding = drawablePadding;
    }

    public void attachScrollListener(RecyclerView list) {
        int margin = 0;
        // The margin is read once here, so layout params must already be set, and later margin
        // changes are not seen.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            margin = ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        }

        final int bottomMargin = margin;
        // Each call adds another listener to the list.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down moves the button down by half the scroll distance, capped at its
                // measured height plus bottom margin. Example: height 100, margin 20, translationY
                // 110, dy 30 gives 110 + 15 = 125, over 120, so it is set to 120.
                if (dy > 0 && AirButton.this.getTranslationY() < (AirButton.this.getMeasuredHeight() + bottomMargin)) {
                    if ((int) (AirButton.this.getTranslationY() + (dy / 2)) > (AirButton.this.getMeasuredHeight()) + bottomMargin) {
                        AirButton.this.setTranslationY(AirButton.this.getMeasuredHeight() + bottomMargin);
                    } else {
                        AirButton.this.setTranslationY(AirButton.this.getTranslationY() + (dy / 2F));
                    }
                } else if (dy < 0 && AirButton.this.getTranslationY() != 0) {
                    if (AirButton.this.getTranslationY() + (dy / 2) < 0) {
                        AirButton.this.setTranslationY(0);
                    } else {
                        AirButton.this.setTranslationY(AirButton.this.getTranslationY() + (dy / 2F));
                    }
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int moveX = 0;
        int moveY = 0;

        // The offsets centre text and drawables together. With only a left drawable 40 wide and
        // padding 10, moveX = (40 + 10) / 2 = 25, so the text moves right 25 and the 40 + 10 +
        // text-width group is centred. With left 40 and right 20, padding cancels and moveX = (40
        // - 20) / 2 = 10. Integer division drops half a pixel on odd sums.
        if (drawables[0] != null && drawables[2] != null) {
            moveX = (drawableWidths[0] - drawableWidths[2]) / 2;
        } else if (drawables[0] != null) {
            moveX = (drawableWidths[0] + drawablePadding) / 2;
        } else if (drawables[2] != null) {
            moveX = -(drawableWidths[2] + drawablePadding) / 2;
        }

        // Same rule vertically: a top drawable pushes the text down, a bottom one pushes it up.
        if (drawables[1] != null && drawables[3] != null) {
            moveY = (drawableHeights[1] - drawableHeights[3]) / 2;
        } else if (drawables[1] != null) {
            moveY = (drawableHeights[1] + drawablePadding) / 2;
        } else if (drawables[3] != null) {
            moveY = -(drawableHeights[3] + drawablePadding) / 2;
        }

        // The translation stays on the canvas, so the drawables below are placed relative to the
        // moved text without adding the offset again.
        canvas.translate(moveX, moveY);
        super.onDraw(canvas);

        float textCenterX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2F;
        float textCenterY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2F;

        String text = "";

        TextPaint textPaint = getPaint();
        // Drawables are placed around getText, else the hint, else an empty string, whose half
        // length of 0 leaves left and right drawables only the padding apart.
        if (!TextHelper.isEmptyOrNullText(getText())) {
            text = getText().toString();
        } else if (!TextHelper.isEmptyOrNullText(getHint())) {
            text = getHint().toString();
        }

        float halfLength = textPaint.measureText(text) / 2;
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Half the font's ascent-to-descent height, which keeps top and bottom drawables clear of
        // the text line.
        float halfHeight = (fontMetrics.descent - fontMetrics.ascent) / 2F;

        if (drawables[0] != null) {
            // b_right holds the left edge: the left drawable ends padding pixels before the text
            // starts and is centred vertically on the text.
            int b_right = (int) (textCenterX - halfLength - drawablePadding - drawableWidths[0]);
            int b_top = (int) (textCenterY - (drawableHeights[0] / 2));
            drawables[0].setBounds(b_right, b_top, b_right + drawableWidths[0], b_top + drawableHeights[0]);
            canvas.save();
            drawables[0].draw(canvas);
            canvas.restore();
        }

        if (drawables[2] != null) {
            int b_left = (int) (textCenterX + halfLength + drawablePadding);
            int b_top = (int) (textCenterY - (drawableHeights[2] / 2));
            drawables[2].setBounds(b_left, b_top, b_left + drawableWidths[2], b_top + drawableHeights[2]);
            canvas.save();
            drawables[2].draw(canvas);
            canvas.restore();
        }

        if (drawables[1] != null) {
            int b_left = (int) (textCenterX - (drawableWidths[1] / 2));
            // The top drawable's bottom edge sits padding pixels above the text; the bottom
            // drawable starts the same distance below it.
            int b_bottom = (int) (textCenterY - halfHeight - drawablePadding);
            drawables[1].setBounds(b_left, b_bottom - drawableHeights[1], b_left + drawableWidths[1], b_bottom);
            canvas.save();
            drawables[1].draw(canvas);
            canvas.restore();
        }

        if (drawables[3] != null) {
            int b_left = (int) (textCenterX - (drawableWidths[3] / 2));
            int b_top = (int) (textCenterY + halfHeight + drawablePadding);
            drawables[3].setBounds(b_left, b_top, b_left + drawableWidths[3], b_top + drawableHeights[3]);
            canvas.save();
            drawables[3].draw(canvas);
            canvas.restore();
        }
    }
}
