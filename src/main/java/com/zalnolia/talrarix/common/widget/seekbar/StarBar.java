/*
 * Draws a row of star drawables and covers them with a fill image up to a fractional mark, which
 * is set in code or by touching and dragging across the view. initAttributes reads the size,
 * spacing, count and both images from the StarBar styleable, then turns the fill image into a
 * clamped bitmap shader. onDraw paints the empty stars first and then shader-filled rectangles
 * over them. Every change to the mark goes through setStarMark or setRating, which round it and
 * notify the OnStarChangeListener.
 */
package com.zalnolia.talrarix.common.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalnolia.talrarix.R;

public class StarBar extends View {

    private Bitmap starBitmap;
    private Paint starPaint;
    private Drawable starDrawable;
    private int starSize;
    private int starSpacing = 0;
    private int starCount = 5;
    /**
     * Number of filled stars, such as 2.5; held to tenths, or to whole numbers when integerMark is
     * set.
     */
    private float starMark = 0;
    private OnStarChangeListener starChangeListener;
    private boolean integerMark = false;
    /**
     * Separate from View's own clickable state, which initAttributes sets to true; this flag only
     * decides whether touches change the mark.
     */
    private boolean clickable = true;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The bitmap is starSize square, so starSize must already be read when this runs.
        Bitmap bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);

        return bitmap;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.setClickable(true);
        // Attributes are read by index within R.styleable.StarBar: 0 is the count (default 5), 1
        // the spacing (0), 2 the star drawable, 3 the fill image and 4 the size (20 px);
        // dimensions are cut to whole pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        starSpacing = (int) ta.getDimension(1, 0);
        starSize = (int) ta.getDimension(4, 20);
        starCount = ta.getInteger(0, 5);
        starDrawable = ta.getDrawable(2);

        Drawable bitmapDrawable = ta.getDrawable(3);
        starBitmap = drawableToBitmap(bitmapDrawable);
        ta.recycle();

        starPaint = new Paint();
        starPaint.setAntiAlias(true);
        if (starBitmap != null) {
            // The shader samples the bitmap in canvas coordinates from the origin, so a rectangle
            // at 0,0 shows the whole fill image and a narrower one shows only its left part; CLAMP
            // repeats the edge pixels beyond starSize.
            BitmapShader mBitmapShader = new BitmapShader(starBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            starPaint.setShader(mBitmapShader);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless both images were supplied.
        if (starBitmap == null || starDrawable == null) {
            return;
        }
        for (int i = 0; i < starCount; i++) {
            // Each star starts at (starSpacing + starSize) * i; for example, size 20 and spacing 4
            // give 0, 24, 48 and so on.
            starDrawable.setBounds((starSpacing + starSize) * i, 0, (starSpacing + starSize) * i + starSize, starSize);
            starDrawable.draw(canvas);
        }
        // Marks of 1 or less go to the else branch, which fills starSize * starMark of the first
        // star; 0.6 fills 12 px of a 20 px star.
        if (starMark > 1) {
            canvas.drawRect(
                    0,
                    0,
                    starSize,
                    starSize,
                    starPaint);

            // For a whole mark such as 3.0, the first fill is drawn above and two more in this
            // loop.
            if (starMark - (int) starMark == 0.0f) {
                for (int i = 1; i < starMark; i++) {
                    canvas.translate(starSpacing + starSize, 0);
                    canvas.drawRect(
                            0,
                            0,
                            starSize,
                            starSize,
                            starPaint);
                }
            } else {
                // For a fractional mark such as 3.4, star 1 is filled above, stars 2 and 3 in this
                // loop (i = 1 and 2 are below 2.4), then 40% of star 4. Translating the canvas
                // moves the shader with it, so each rectangle shows a whole star.
                for (int i = 1; i < starMark - 1; i++) {
                    canvas.translate(starSpacing + starSize, 0);
                    canvas.drawRect(
                            0,
                            0,
                            starSize,
                            starSize,
                            starPaint);
                }
                // partial last star, rounded to tenths
                canvas.translate(starSpacing + starSize, 0);
                canvas.drawRect(
                        0,
                        0,
                        Math.round((starMark - (int) starMark) * 10) * 1.0f / 10 * starSize,
                        starSize,
                        starPaint);
            }


        } else
            canvas.drawRect(
                    0,
                    0,
                    starSize * starMark,
                    starSize,
                    starPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Incoming measure specs are ignored: 5 stars of 20 px with 4 px spacing measure 5*20 +
        // 4*4 = 116 by 20.
        setMeasuredDimension(starSize * starCount + starSpacing * (starCount - 1), starSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickable) {
            int touchX = (int) event.getX();
            if (touchX < 0) touchX = 0;
            // Clamped so that dragging outside the view gives a mark of 0 or starCount.
            if (touchX > getMeasuredWidth()) touchX = getMeasuredWidth();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The width is split evenly per star, spacing included: at width 116 with 5
                    // stars each slot is 23.2 px, so x = 58 gives 2.5 (3 in integer mode).
                    setStarMark(touchX * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    break;
                case MotionEvent.ACTION_MOVE:
                    setStarMark(touchX * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
            }
            invalidate();
        }
        // View handles the event; because initAttributes made the view clickable, it takes the
        // down event and so keeps receiving move events.
        return super.onTouchEvent(event);
    }

    public void setClickAble(boolean click) {
        clickable = click;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }

    public void setRating(int rating) {
        // With an int argument both branches give the same value back, so 4 becomes 4.0.
        this.starMark = integerMark ? (int) Math.ceil(rating) : Math.round(rating * 10) * 1.0f / 10;

        if (starChangeListener != null) {
            starChangeListener.onStarChange(this.starMark);
        }

        invalidate();
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public void setStarMark(float starMark) {
        // Rounded to tenths (2.44 becomes 2.4), or raised to the next whole number in integer mode
        // (2.01 becomes 3); the listener is told on every call, even when the value has not
        // changed.
        this.starMark = integerMark ? (int) Math.ceil(starMark) : Math.round(starMark * 10) * 1.0f / 10;

        if (starChangeListener != null) {
            starChangeListener.onStarChange(this.starMark);
        }

        invalidate();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

}
