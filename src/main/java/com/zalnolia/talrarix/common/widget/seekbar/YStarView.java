/*
 * Shows a row of full, half and empty star images for an integer rating and, when changes are
 * allowed, sets the rating from touches. Each measure pass works out a square star width from the
 * spec size and rebuilds the three bitmaps from fixed drawable resources. onDraw lays the bitmaps
 * side by side from the left. A touch updates both the rating and the pixel remainder inside the
 * touched star, and that remainder decides whether the next star is drawn half-filled.
 */
package com.zalnolia.talrarix.common.widget.seekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalnolia.talrarix.R;

public class YStarView extends View {
    private int starCount;
    private boolean halfEnabled;
    private boolean changeable;
    private int rating;
    private Paint starPaint;

    private Bitmap emptyBitmap;
    private Bitmap fullBitmap;
    private Bitmap halfBitmap;

    private Drawable emptyDrawable;
    private Drawable fullDrawable;
    private Drawable halfDrawable;

    private int starWidth;
    /**
     * Pixels past the last whole star at the latest touch; only touches change it.
     */
    private int remainder;

    public YStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public YStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void updateSize(int width, int height) {
        // Stars take the full height when the width can hold them, otherwise they share the width:
        // width 300, height 40 and 5 stars give 40; width 150 gives 30.
        if (width > height * starCount) {
            starWidth = height;
        } else {
            starWidth = width / starCount;
        }
        fullBitmap = drawableToBitmap(fullDrawable, starWidth);
        emptyBitmap = drawableToBitmap(emptyDrawable, starWidth);
        halfBitmap = drawableToBitmap(halfDrawable, starWidth);
    }

    private Bitmap drawableToBitmap(Drawable drawable, int size) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);

        return bitmap;
    }

    private void initView() {
        starPaint = new Paint();
        starPaint.setAntiAlias(true);
        this.halfEnabled = false;
        this.changeable = false;
        this.rating = 0;
        this.starCount = 5;
        fullDrawable = getResources().getDrawable(R.drawable.shape_eval_star_yellow);
        emptyDrawable = getResources().getDrawable(R.drawable.shape_eval_star_gray);
        halfDrawable = getResources().getDrawable(R.drawable.shape_eval_star_halfyellow);
    }

    public int getRating() {
        return rating;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < starCount; i++) {
            if (rating > i) {
                canvas.drawBitmap(fullBitmap, starWidth * i, 0, starPaint);
            } else if (halfEnabled && remainder < 40 && remainder > 5 && rating == i) {
                canvas.drawBitmap(halfBitmap, starWidth * i, 0, starPaint);
            } else {
                canvas.drawBitmap(emptyBitmap, starWidth * i, 0, starPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes rather than measured sizes and rebuilds the bitmaps on every pass;
        // onDraw draws these bitmaps, so it relies on measure having run first.
        updateSize(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (changeable) {
            int touchX = (int) event.getX();
            if (touchX < 0) touchX = 0;
            if (touchX > getMeasuredWidth()) touchX = getMeasuredWidth();
            // With starWidth 60, x = 90 gives rating 1 with remainder 30 (a half star next, if
            // enabled); x = 105 gives remainder 45, so the rating rounds up to 2.
            rating = touchX / starWidth;
            remainder = touchX % starWidth;
            if (remainder > 40) {
                rating = rating + 1;
            }
            // Spare width at the right edge can push the quotient past the star count (width 300,
            // starWidth 40 and x = 300 give 7), so the rating is capped.
            if (rating > starCount) rating = starCount;
            invalidate();
            return true;
        }
        // Returning false when changes are off leaves the touch for other views.
        return false;
    }

    public void setChange(boolean click) {
        changeable = click;
    }

    public void setHalf(boolean isHalf) {
        this.halfEnabled = isHalf;
    }

    /**
     * Stored without changing remainder, which starts at 0, so a rating set only here never shows
     * a half star.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }
}
