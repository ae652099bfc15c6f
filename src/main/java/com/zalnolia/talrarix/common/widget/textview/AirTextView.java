/*
 * A TextView that can paint an animated highlight over its text. startAnimation runs a
 * ValueAnimator that swings back and forth between fromValue and toValue. Each update either sets
 * the view's alpha (state 10) or blends progressPaint from the start channels toward maxChannel
 * and redraws. onDraw paints a background and a bar, shaped by type and scaled by widthRatio, on
 * top of the already drawn text, but only while isRunning is set. stopAnimation or detaching
 * cancels the run, and the end listener restores alpha, the running flag and, for marquee views,
 * single-line mode.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.R;

public class AirTextView extends AppCompatTextView {

    /**
     * Corner radius in pixels for the rounded rects of types 0 and 1; type 1 also adds it to the
     * body's right edge so body and cap overlap.
     */
    public int cornerRadius = 10;
    //控制状态 前景、背景
    private int state = 11;
    // 绘制类型 0、1、2
    private int type = 0;
    //宽度比
    private float widthRatio = 1.0f;
    // 是否循环滚动
    public boolean marquee = false;

    //开始颜色值
    public int red = 0xf4;
    public int green = 0xf4;
    public int blue = 0xf4;
    /**
     * Target value shared by all three channels in the color blend; at ratio 1 each channel
     * reaches it, so with the defaults the blend ends on white.
     */
    public int maxChannel = 0xff;

    /**
     * Set when the animator starts and cleared by stopAnimation and the end listener; it gates
     * onDraw's overlay, blocks re-entry into startAnimation and switches the behavior of
     * isFocused.
     */
    private boolean isRunning;
    //渐变色画笔
    private Paint progressPaint;
    //背景色画笔
    private Paint bgPaint;

    public AirTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public AirTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.AirTextView);
        // Index 1 of the styleable is the fraction of the width the bar covers and index 0 turns
        // on marquee mode; both are read before recycle.
        widthRatio = attributesArray.getFloat(1, 1f);
        marquee = attributesArray.getBoolean(0, false);
        attributesArray.recycle();

        type = 0;
        isRunning = false;

        progressPaint = new Paint();
        progressPaint.setColor(Color.rgb(red, green, blue));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);

        state = 11;

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        // Marquee mode means one line scrolling forever (a repeat limit of -1); isFocused reports
        // focus while idle so the scroll runs without real focus.
        if (marquee) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setFocusable(true);
            setSingleLine();
            setMarqueeRepeatLimit(-1);
        }
    }

    public ValueAnimator animator;
    /**
     * Calls startAnimation; onDetachedFromWindow removes any pending post of it so a detached view
     * does not start animating again.
     */
    private final Runnable animateRunnable = new Runnable() {
        public void run() {
            startAnimation();
        }
    };

    /**
     * Cancelling makes the animator call onAnimationCancel and then onAnimationEnd, which reset
     * alpha and restore single-line mode; the trailing invalidate drops the overlay because
     * isRunning is now false.
     */
    public void stopAnimation() {
        isRunning = false;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    public boolean isFocused() {
        // While animating, or without marquee, real focus is reported; an idle marquee view claims
        // focus so its text keeps scrolling.
        if (isRunning || !marquee) {
            return super.isFocused();
        } else {
            return true;
        }
    }

    private int fromValue = 0;
    private int toValue = 1;

    /**
     * Bounds of the animated value, 0 to 1 by default: an alpha range in state 10, otherwise the
     * blend ratio. They take effect at the next startAnimation.
     */
    public void setRange(int fromValue, int toValue) {
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    /**
     * Sets the start channels of the blend, which each update reads, and paints the background in
     * the same color; progressPaint keeps its color until the next update.
     */
    public void setRgb(int r, int g, int b) {
        red = r;
        green = g;
        blue = b;

        bgPaint.setColor(Color.rgb(r, g, b));
    }

    public void startAnimation() {
        // A second call while running is ignored, so only one animator runs at a time.
        if (isRunning) {
            return;
        }
        isRunning = true;

        // 1000 ms per pass, reversed on each repeat, 1000 repeats: 1001 passes that sweep the
        // value up and back until cancelled.
        animator = ValueAnimator.ofFloat(fromValue, toValue);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float ratio = (float) animation.getAnimatedValue();
                // State 10 fades the whole view through alpha and leaves the bar color untouched.
                if (state == 10) {
                    setAlpha(ratio);
                    return;
                }
                // Each channel moves toward maxChannel by the ratio: red 0xf4 (244), maxChannel
                // 255 and ratio 0.5 give 244 + (int)(11 * 0.5) = 249.
                int addRed = (int) ((maxChannel - red) * ratio);
                int addGreen = (int) ((maxChannel - green) * ratio);
                int addBlue = (int) ((maxChannel - blue) * ratio);
                progressPaint.setColor(Color.rgb(red + addRed, green + addGreen, blue + addBlue));
                invalidate();
            }
        });
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                // Marquee views may wrap while animating; onAnimationEnd turns single-line mode
                // back on.
                if (marquee) {
                    setSingleLine(false);
                }
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Resets alpha in case state 10 left the view faded, and clears isRunning so a
                // later startAnimation can run.
                setAlpha(1f);
                isRunning = false;
                invalidate();
                if (marquee) {
                    setSingleLine(true);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                setAlpha(1f);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        animator.start();
        invalidate();
    }

    /**
     * Stopping cancels the animator so it no longer updates paints or invalidates a detached view.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
        removeCallbacks(animateRunnable);
    }

    protected void onDraw(@NonNull Canvas canvas) {
        // The text is drawn first, so the shapes below are painted on top of it.
        super.onDraw(canvas);

        if (isRunning) {
            if (type == 0) {
                //背景色
                if (state == 11) {
                    // State 11 fills the whole view with the background before the bar; in other
                    // states the bar is drawn over the text alone.
                    canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
                }
                //渐变色
                RectF rect = new RectF(0, 0, getWidth() * widthRatio, getHeight());
                // The bar runs from the left edge to width * widthRatio: a 400 px view with ratio
                // 0.5 gets a 200 px rounded bar.
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, progressPaint);
            } else if (type == 1) {
                //背景色
                if (state == 11) {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
                }
                // A height-by-height square ending at the progress edge. A 180 degree sweep from
                // 270 draws its right half as a rounded cap.
                RectF rectRightArc = new RectF(getWidth() * widthRatio - getHeight(), 0, getWidth() * widthRatio, getHeight());
                canvas.drawArc(rectRightArc, 270, 180, false, progressPaint);

                // The body runs from the left edge to half a height short of the progress edge,
                // plus cornerRadius, so it overlaps the cap. With width 400, ratio 1, height 60
                // and radius 10, the cap square spans 340..400 and the body's right edge is 380.
                // getHeight() / 2 is integer division.
                RectF rectCenter = new RectF(0, 0, getWidth() * widthRatio - getHeight() / 2 + cornerRadius, getHeight());
                canvas.drawRoundRect(rectCenter, cornerRadius, cornerRadius, progressPaint);
            } else if (2 == type) {
                // Type 2 uses fixed 50 px blocks: a top band, a right band and a body, plus full
                // circles at the top-left and bottom-right corners, so those two corners are
                // rounded and the other two are square.
                int widthR = (int) (getWidth() * widthRatio);
                int heightR = getHeight();
                //背景色
                if (state == 11) {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
                    canvas.drawRect(new Rect(25, 0, widthR, 50), bgPaint);
                    canvas.drawRect(new Rect(widthR - 50, 50, widthR, heightR - 25), bgPaint);
                    canvas.drawRect(new Rect(0, 25, widthR - 25, heightR), bgPaint);
                    canvas.drawArc(new RectF(0, 0, 50, 50), 180, 360, true, bgPaint);
                    canvas.drawArc(new RectF(widthR - 50, heightR - 50, widthR, heightR), 0, 360, true, bgPaint);
                }
                canvas.drawRect(new Rect(25, 0, widthR, 50), progressPaint);
                canvas.drawRect(new Rect(widthR - 50, 50, widthR, heightR - 25), progressPaint);
                canvas.drawRect(new Rect(0, 25, widthR - 25, heightR), progressPaint);
                canvas.drawArc(new RectF(0, 0, 50, 50), 180, 360, true, progressPaint);
                canvas.drawArc(new RectF(widthR - 50, heightR - 50, widthR, heightR), 0, 360, true, progressPaint);
            }
        }
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
    }

    public void setEndColor(int endColor) {
        this.maxChannel = endColor;
    }

    /**
     * 10 switches the animation to an alpha fade and 11 adds the background fill in onDraw; other
     * values blend the color without the fill.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * 0, 1 and 2 select the bar shape in onDraw; any other value draws no overlay.
     */
    public void setType(int type) {
        this.type = type;
    }

}
