/*
 * A marquee text view that scrolls its text leftward by drawing two copies of it, one gap apart.
 * Each layout measures the text and, if it is wider than the view less 10 dp, posts startScroll
 * after delay milliseconds. While scrolling, each draw moves the copies one step and invalidates
 * again, so the text moves speed pixels per frame. Detaching or a new layout cancels any pending
 * start and stops scrolling.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

public class ScrollTextView extends AppCompatTextView {

    private int textWidth;
    private int speed;
    private int gap;
    private float baseY;
    private float offsetX;
    /**
     * x of the second copy; the two copies take turns leading.
     */
    private float offsetX2;
    private int delay;
    private Paint textPaint;
    private Handler handler;
    private Paint.FontMetricsInt fontMetrics;
    private boolean scrolling = false;
    private String text;
    private int viewWidth;

    public ScrollTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * While the first copy is partly off the left edge (offsetX from -1 down to -textWidth), the
     * second trails it at textWidth + gap. Past that point, the second copy moves on its own and
     * the first is placed behind it. Example with width 300, gap 100, speed 1: at offsetX -300 the
     * second copy is at 100. On the next step the second is at 99 and the first jumps to 499. Once
     * offsetX2 reaches -400 the first is back at 0 and the cycle repeats.
     */
    private void stepScroll() {
        offsetX -= speed;
        if (offsetX < 0 && (Math.abs(offsetX) <= textWidth)) {
            offsetX2 = offsetX + textWidth + gap;
            return;
        }
        offsetX2 -= speed;
        offsetX = offsetX2 + textWidth + gap;
    }

    private void init(@Nullable AttributeSet attrs) {
        textPaint = getPaint();
        handler = new Handler(Looper.getMainLooper());
        fontMetrics = new Paint.FontMetricsInt();

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            // Defaults: gap 100 px, speed 1 px per frame, delay 100 ms.
            gap = ta.getDimensionPixelSize(1, 100);
            speed = ta.getInt(2, 1);
            delay = ta.getInt(0, 100);
            ta.recycle();
        } else {
            gap = 100;
            speed = 1;
            delay = 100;
        }
    }

    /**
     * Starts from the left edge; the next draw begins stepping.
     */
    private void startScroll() {
        offsetX = 0;
        scrolling = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        scrolling = false;
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scrolling) {
            stepScroll();
            canvas.drawText(text, offsetX, baseY, textPaint);
            canvas.drawText(text, offsetX2, baseY, textPaint);
            // Requests the next frame, which keeps the motion going until scrolling turns false.
            invalidate();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        text = getText().toString();
        textWidth = (int) textPaint.measureText(text);
        viewWidth = getWidth();
        handler.removeCallbacksAndMessages(null);
        // Scrolls only when the text is wider than the view less a 10 dp margin.
        boolean startFlag = textWidth > viewWidth - DensityUtils2.dpToPx(getContext(), 10);
        textPaint.getFontMetricsInt(fontMetrics);
        // Baseline placed so the tallest glyph top sits at the top padding.
        baseY = Math.abs(fontMetrics.top) + getPaddingTop();
        if (startFlag) {
            handler.postDelayed(this::startScroll, delay);
        }
        // Drawing falls back to normal text until the posted startScroll runs.
        scrolling = false;
    }


    public ScrollTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
