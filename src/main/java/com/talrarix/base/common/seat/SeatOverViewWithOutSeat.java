/*
 * A FrameLayout that slides horizontally in and out of a CoordinatorLayout by animating its left
 * margin, and can draw a stroked outline that follows a vertical offset. initialize must run
 * first: it sets the sizes, the paint and the ready flag, and until then onDraw draws nothing
 * extra and setTranslatetY is ignored. updateSizes later changes the dimensions and requests a
 * redraw. The expanded flag makes hide and show one-shot, so repeated calls do not restart an
 * animation.
 */
package com.talrarix.base.common.seat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.util.DensityUtilsKt;
import com.talrarix.base.common.seat.SeatOverView;

import com.talrarix.base.R;

public class SeatOverViewWithOutSeat extends FrameLayout {


    private Paint paint;
    private int translateY;
    private boolean ready = false;
    private int width;
    private int rectHeight;
    /**
     * Lower bound in pixels for the outline, taken from the seat height.
     */
    private int limit = 0;
    /**
     * Inset in pixels for the outline edges; with width 300 the outline spans x from 6 to 291.
     */
    private int padding = 3;
    /**
     * Assigning this field directly does not repaint; setDrawRedRect also invalidates.
     */
    public boolean drawRedRect = false;
    private int topMargin;
    /**
     * Starts true, so show() does nothing until hide() has run once.
     */
    public boolean expanded = true;


    public SeatOverViewWithOutSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this the outline would never be drawn.
        setWillNotDraw(false);
    }

    public SeatOverViewWithOutSeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    public void addView(View child) {
        // Every child is wrapped in a full-size LinearLayout
        LinearLayout lt = new LinearLayout(getContext());
        // -1 is MATCH_PARENT for both width and height.
        lt.setLayoutParams(new LayoutParams(-1, -1));
        lt.addView(child);

        super.addView(lt);
    }

    public void hide() {
        if (!expanded) return;
        expanded = false;
        // Moves the left margin from 10 to -width + 10, shifting the view left by its own width;
        // for width 200 that is 10 to -190.
        ValueAnimator animator = ValueAnimator.ofInt(10, -width + 10);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The cast requires the parent to be a CoordinatorLayout; any other parent throws
                // ClassCastException.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getLayoutParams();
                layoutParams.setMargins(value, topMargin, 0, 0);
                setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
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
        animator.start();
    }

    /**
     * seatHeigh becomes the outline's lower bound and marginTop becomes the outline height.
     */
    public void initialize(Context context, int width, int seatHeigh, int marginTop) {
        limit = seatHeigh;
        this.width = width;
        // The top margin comes from SeatOverView.topMarginDp in dp, not from marginTop; marginTop sets the
        // outline height.
        topMargin = DensityUtilsKt.dpToIntPx(context, SeatOverView.topMarginDp);
        rectHeight = marginTop;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_select_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        // Set last, so onDraw only uses the paint after it exists.
        ready = true;
    }

    public void updateSizes(int width, int seatHeight, int marginTop) {
        limit = seatHeight;
        this.width = width;
        rectHeight = marginTop;
        // postInvalidate also works off the UI thread; the paint and ready flag are left
        // unchanged.
        postInvalidate();

    }

    public void show() {
        if (expanded) return;
        expanded = true;
        // Starts 20 pixels further left than hide ends; for width 200 the margin runs from -210 to
        // 10.
        ValueAnimator animator = ValueAnimator.ofInt(-width - 10, 10);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getLayoutParams();
                layoutParams.setMargins(value, topMargin, 0, 0);
                setLayoutParams(layoutParams);
            }
        });


        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Makes the view visible in case it was hidden; hide itself never changes
                // visibility.
                setVisibility(View.VISIBLE);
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
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!ready) {
            super.onDraw(canvas);
            return;
        }
        if (drawRedRect) {
            // Outline around the current scroll position, clamped to the seat area
            int bottom = Math.min(translateY + rectHeight, limit - padding);
            int top = Math.min(limit - rectHeight + padding, translateY);
            canvas.drawRect(new Rect(padding * 2 + 0, top, width - padding * 3, bottom), paint);
        }

        // Children are drawn afterwards by dispatchDraw, so the outline lies beneath them.
        super.onDraw(canvas);
    }

    public void setDrawRedRect(boolean drawRedRect) {
        this.drawRedRect = drawRedRect;
        invalidate();
    }

    public void setInit(boolean val) {
        // Passing false makes onDraw and setTranslatetY inert again.
        ready = val;
    }

    public void setTranslatetY(int translatetY) {
        // Offsets sent before initialize are dropped, not stored for later.
        if (!ready) return;
        this.translateY = translatetY;
        invalidate();
    }

}
