/*
 * Hosts a child view inside a full-size LinearLayout, can outline a horizontal band whose vertical
 * position follows a scroll offset, and slides itself sideways by animating its left margin inside
 * a CoordinatorLayout. initialize must run first, because it stores the size, the inset and the
 * top margin and builds the stroke paint. Until then onDraw adds nothing of its own and
 * setTranslatetY does nothing. setTranslatetY and setDrawRedRect update the band state and request
 * a redraw. slideIn and slideOut share the hidden flag, so each one starts an animation only when
 * the flag is in the opposite state.
 */
package com.zalnolia.talrarix.common.widget.flightseat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.talrarix.base.common.seat.SeatOverView;

public class SeatOverViewWithOutSeat extends FrameLayout {

    public static int rowCount = 9;
    private Paint paint;
    private int viewWidth;
    private int topMargin;
    private int inset;
    private boolean initialized = false;
    private int viewHeight = 0;
    private int lineWidth = 3;
    private int translateY;
    public boolean drawRedRect = false;
    public boolean hidden = true;

    public SeatOverViewWithOutSeat(Context context) {
        super(context);
        // ViewGroups skip onDraw by default, and clearing this flag lets the band outline be
        // drawn.
        setWillNotDraw(false);
    }

    public SeatOverViewWithOutSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public SeatOverViewWithOutSeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWillNotDraw(false);
    }

    /**
     * width sets the band's horizontal extent, and height is the limit the band is clamped to.
     * inset is the band height, and the top margin is converted from dp once here for both slide
     * animations.
     */
    public void initialize(Context c, int width, int height, int inset) {
        viewHeight = height;
        viewWidth = width;
        topMargin = DensityUtils.dp2px(c, SeatOverView.topMarginDp);
        this.inset = inset;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_select_color));
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width matches lineWidth, which onDraw uses to keep the outline off the view
        // edges.
        paint.setStrokeWidth(3);

        initialized = true;
    }

    @Override
    public void addView(View child) {
        // Each child added this way gets its own full-size LinearLayout wrapper, so every call
        // adds one more wrapper to the frame.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(child);
        super.addView(layout);
    }

    public void setInit(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Offsets that arrive before initialize are dropped rather than stored.
     */
    public void setTranslatetY(int y) {
        if (!initialized)
            return;
        this.translateY = y;
        invalidate();
    }

    public void setDrawRedRect(boolean draw) {
        drawRedRect = draw;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!initialized) {
            super.onDraw(canvas);
            return;
        }
        // Example with viewHeight 1000 and inset 100: translateY 200 gives top 200 and bottom 300.
        // translateY 950 clamps bottom to 997 and top to 903, so the band stays inside the view
        // near the bottom.
        if (drawRedRect) {
            int b = translateY + inset;
            b = Math.min(b, viewHeight - lineWidth);
            int t = Math.min(viewHeight - inset + lineWidth, translateY);
            // The left and right edges are pulled in by 6 and 9 pixels, which is two and three
            // line widths from the view edges.
            Rect rect = new Rect(0 + (lineWidth << 1), t, viewWidth - 3 * lineWidth, b);
            canvas.drawRect(rect, paint);
        }
        super.onDraw(canvas);
    }

    public void slideIn() {
        // This runs only while hidden is false and then sets it to true, so a repeated call is
        // ignored.
        if (hidden)
            return;
        hidden = true;

        // The left margin moves from the width plus 10 off-screen to 10, which brings the view in
        // from the left over 300 ms with acceleration.
        ValueAnimator va = ValueAnimator.ofInt(-viewWidth - 10, 10);
        va.setDuration(300);
        va.setInterpolator(new AccelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (Integer) animation.getAnimatedValue();
                // The cast requires the parent to be a CoordinatorLayout. Each frame rewrites the
                // left margin and reapplies the params to force a relayout.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getLayoutParams();
                layoutParams.setMargins(x, topMargin, 0, 0);
                setLayoutParams(layoutParams);
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view is made visible as soon as the slide starts, while it is still
                // off-screen.
                setVisibility(VISIBLE);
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
        va.start();
    }

    public void slideOut() {
        // This runs only while hidden is true, which is its initial value, and then clears it.
        if (!hidden)
            return;
        hidden = false;

        // The left margin moves from 10 to 10 minus the width, so 10 pixels stay visible at the
        // left edge. Visibility is left unchanged.
        ValueAnimator va = ValueAnimator.ofInt(10, -viewWidth + 10);
        va.setDuration(300);
        va.setInterpolator(new AccelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (Integer) animation.getAnimatedValue();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getLayoutParams();
                layoutParams.setMargins(x, topMargin, 0, 0);
                setLayoutParams(layoutParams);
            }
        });
        va.addListener(new Animator.AnimatorListener() {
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
        va.start();
    }
}
