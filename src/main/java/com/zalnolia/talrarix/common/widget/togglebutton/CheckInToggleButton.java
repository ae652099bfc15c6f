/*
 * A vertical two-position toggle drawn on a canvas: a dark rounded track with a white round thumb
 * that slides between a top and a bottom label, the label under the thumb drawn black and the
 * other white. Touches go to a GestureDetector; a confirmed single tap while clickable calls
 * setChecked, which notifies the listener, animates the thumb offset and redraws. Nothing is drawn
 * until setReady(true), and setShowStatus slides the whole view out of sight or back by animating
 * its right margin, which also turns tapping off or on. The margin animation needs
 * CoordinatorLayout.LayoutParams on this view.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Checkable;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

public class CheckInToggleButton extends View implements Checkable {

    /**
     * Starts true, so the thumb begins at the top with offset 0 under labels[0].
     */
    private boolean checked = true;
    /**
     * labels[0] is drawn in the top cell and labels[1] in the bottom cell; initPaints picks the
     * text size from their lengths.
     */
    private String[] labels = {getContext().getString(R.string.airport_self_service), getContext().getString(R.string.counter_check_in)};
    /**
     * Cleared while hidden by setShowStatus(false) so taps are ignored; this field is separate
     * from View's own clickable state.
     */
    private boolean clickable = true;
    private Paint thumbPaint;
    private Paint trackPaint;
    private TextPaint textPaint;
    private int padding = 2;
    /**
     * Vertical shift of the thumb in pixels, animated between the top and contentWidth (bottom);
     * public, so other code can read or change it.
     */
    public int offset = 0;
    /**
     * Thumb diameter and the size of each label cell, set once in initPaints from the wider label.
     */
    private int contentWidth;
    private boolean ready = false;
    /**
     * Used in pixels for label and margin offsets, but as dp when initPaints sizes contentWidth.
     */
    private int textPadding = 10;
    private OnCheckChangeListener listener;
    /**
     * A double tap fires no onSingleTapConfirmed, so it never toggles; its handlers only consume
     * the events.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (clickable) {
                setChecked(!checked);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }
    });

    public CheckInToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public CheckInToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Does nothing before ready or when already in the requested state, so an animation starts
     * only on a real change. The hidden margin is -(contentWidth + 2 * padding) + textPadding;
     * with contentWidth 100 that is -104 + 10 = -94, a shift of 104 pixels, the full width, from
     * the shown margin of 10.
     */
    public void setShowStatus(boolean show) {
        if (!ready) {
            return;
        }
        if (show) {
            if (clickable) {
                return;
            }
            clickable = true;
            animateMargin(-(contentWidth + padding + padding) + textPadding, textPadding);
        } else {
            if (!clickable) {
                return;
            }
            clickable = false;
            animateMargin(textPadding, -(contentWidth + padding + padding) + textPadding);
        }
    }

    /**
     * Left empty, so Checkable.toggle callers see no change; taps call setChecked directly.
     */
    @Override
    public void toggle() {
        // no-op
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipping drawing before ready leaves the measured space blank.
        if (!ready) {
            return;
        }
        drawTrack(canvas);
        drawThumb(canvas);
        drawLabels(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size replaces whatever super chose and ignores the parent's limits. With
        // contentWidth 100 and padding 2 it is 104 wide and (100 + 2) * 2 = 204 tall, two stacked
        // thumb cells.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = contentWidth + padding * 2;
        int h = (contentWidth + padding) * 2;

        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Labels longer than 8 characters get 10sp text and a 4dp margin, otherwise 14sp and
     * textPadding as dp; contentWidth is the wider label plus that margin, so either label fits
     * inside the thumb.
     */
    private void initPaints(Context context) {
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(Color.parseColor("#f0ffffff"));
        thumbPaint.setStyle(Paint.Style.FILL);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.parseColor("#99000000"));
        trackPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        if (labels[0].length() > 8 || labels[1].length() > 8) {
            textPaint.setTextSize(DensityUtils2.sp2px(context, 10));
            contentWidth =
                    (int) Math.max(textPaint.measureText(labels[0]), textPaint.measureText(labels[1])) + DensityUtils2.dip2px(context, 4F);
        } else {
            textPaint.setTextSize(DensityUtils2.sp2px(context, 14));
            contentWidth =
                    (int) Math.max(textPaint.measureText(labels[0]), textPaint.measureText(labels[1])) + DensityUtils2.dip2px(context, textPadding);
        }

    }

    private void drawTrack(Canvas canvas) {
        RectF rectF = new RectF();
        rectF.set(0, 0, getWidth(), getHeight());
        // A corner radius of half contentWidth rounds both ends to match the thumb's curve.
        canvas.drawRoundRect(rectF, contentWidth / 2, contentWidth / 2, trackPaint);
    }

    private void drawThumb(Canvas canvas) {
        RectF rectF = new RectF();
        // A circle of diameter contentWidth inside the side padding; at offset contentWidth its
        // bottom edge is 2 * contentWidth + padding, just inside the measured height.
        rectF.set(padding, padding + offset, getWidth() - padding, contentWidth + padding + offset);
        canvas.drawArc(rectF, 0, 360, true, thumbPaint);
    }

    private void drawLabels(Canvas canvas) {
        // Both branches draw at the same positions and only swap colors, so the label under the
        // white thumb is black and the other stays white on the dark track.
        if (checked) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(labels[0], 0, labels[0].length(), bounds);
            int textWidth = bounds.right - bounds.left;
            int textHeight = bounds.bottom - bounds.top;
            textPaint.setColor(Color.BLACK);
            // Centered horizontally in the top cell, with the baseline at the cell center plus
            // half the text height, raised by textPadding.
            canvas.drawText(labels[0], contentWidth / 2 + padding - textWidth / 2, contentWidth / 2 + padding + textHeight / 2 - textPadding, textPaint);
            textPaint.setColor(Color.WHITE);
            Rect bounds1 = new Rect();
            textPaint.getTextBounds(labels[1], 0, labels[1].length(), bounds1);
            int textWidth1 = bounds1.right - bounds1.left;
            int textHeight1 = bounds1.bottom - bounds1.top;
            // The bottom cell's center is getHeight() - padding - contentWidth / 2.
            canvas.drawText(labels[1], padding + contentWidth / 2 - textWidth1 / 2, getHeight() - padding - contentWidth / 2 + textHeight1 / 2, textPaint);
        } else {
            textPaint.setColor(Color.WHITE);
            Rect bounds = new Rect();
            textPaint.getTextBounds(labels[0], 0, labels[0].length(), bounds);
            int textWidth = bounds.right - bounds.left;
            int textHeight = bounds.bottom - bounds.top;
            canvas.drawText(labels[0], contentWidth / 2 + padding - textWidth / 2, contentWidth / 2 + padding + textHeight / 2 - textPadding, textPaint);
            textPaint.setColor(Color.BLACK);
            Rect bounds1 = new Rect();
            textPaint.getTextBounds(labels[1], 0, labels[1].length(), bounds1);
            int textWidth1 = bounds1.right - bounds1.left;
            int textHeight1 = bounds1.bottom - bounds1.top;
            canvas.drawText(labels[1], padding + contentWidth / 2 - textWidth1 / 2, getHeight() - padding - contentWidth / 2 + textHeight1 / 2, textPaint);
        }
    }

    /**
     * A 200 ms eased animation; each frame goes to onThumbAnimationUpdate, which stores offset and
     * redraws.
     */
    private void animateThumb(int from, int to) {
        ValueAnimator thumbAnimator = ValueAnimator.ofInt(from, to);
        thumbAnimator.setDuration(200);
        thumbAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        thumbAnimator.addUpdateListener(this::onThumbAnimationUpdate);
        thumbAnimator.start();
    }

    /**
     * A 200 ms accelerating animation; each frame sets the right margin through
     * onMarginAnimationUpdate.
     */
    private void animateMargin(int from, int to) {
        ValueAnimator marginAnimator = ValueAnimator.ofInt(from, to);
        marginAnimator.setDuration(200);
        marginAnimator.setInterpolator(new AccelerateInterpolator());
        marginAnimator.addUpdateListener(this::onMarginAnimationUpdate);
        marginAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        marginAnimator.start();
    }

    @Override
    public void setChecked(boolean checked) {
        // Acts only on a real change. The listener runs before the field is updated, so
        // isChecked() called inside it still returns the old value.
        if (checked) {
            if (!this.checked) {
                if (listener != null) {
                    listener.onCheckChanged(checked);
                }
                this.checked = checked;
                // Checking moves the thumb from the bottom (contentWidth) to the top (0);
                // unchecking runs from padding down to contentWidth.
                animateThumb(contentWidth, 0);
            }
        } else {
            if (this.checked) {
                if (listener != null) {
                    listener.onCheckChanged(checked);
                }
                this.checked = checked;
                animateThumb(padding, contentWidth);
            }
        }
    }

    private void onThumbAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        offset = value;
        invalidate();
    }

    private void onMarginAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        // The cast throws ClassCastException when the layout params are not
        // CoordinatorLayout.LayoutParams.
        CoordinatorLayout.LayoutParams rlp = (CoordinatorLayout.LayoutParams) getLayoutParams();
        // The top margin is kept at three times contentWidth and only the right margin changes;
        // setLayoutParams triggers a new layout for each frame.
        rlp.setMargins(0, contentWidth * 3, value, 0);
        setLayoutParams(rlp);
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(boolean checked);
    }

    /**
     * Holds one listener; a new call replaces the previous one.
     */
    public void setOnCheckChageListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }
}
