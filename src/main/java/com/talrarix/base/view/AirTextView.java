/*
 * A text view that, while an animation runs, paints a filled highlight shape on top of its text.
 * startAnimation builds a reversing ValueAnimator whose values drive updateColor: in state 10 they
 * set the view's alpha; otherwise they blend fillPaint from (colorR, colorG, colorB) toward
 * endColor and trigger a redraw. onDraw paints only while the animating flag is set. It picks one
 * of three shapes by type and, in state 11, lays a bgPaint backdrop under the shape first. With
 * looper_text set, the text scrolls as a single-line marquee, and the view reports itself focused
 * whenever it is idle so the marquee keeps running.
 */
package com.talrarix.base.view;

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

import androidx.appcompat.widget.AppCompatTextView;

import com.talrarix.base.R;

public class AirTextView extends AppCompatTextView {
    private boolean animating;
    public ValueAnimator animator;
    private Paint fillPaint;
    private Paint bgPaint;
    /**
     * 11 paints the bgPaint backdrop before the fill, and 10 makes the animator drive alpha
     * instead of colour. Any other value blends the colour and paints no backdrop.
     */
    private int state = 11;
    public int cornerRadius = 10;
    /**
     * Selects the shape onDraw paints: 0 is a rounded rectangle, 1 is a rectangle capped by a half
     * circle, and 2 is a composite with 50 px corner circles. Any other value paints nothing.
     */
    private int type = 0;
    /**
     * Fraction of the view width the fill covers. It is read from shadow_percent and defaults to
     * 1, the full width.
     */
    private float shadowPercent = 1F;
    public boolean looperText = false;
    public int colorR = 244;
    public int colorG = 244;
    public int colorB = 244;

    /**
     * Value every RGB channel reaches when the animated value is 1; 0xff blends toward white.
     */
    public int endColor = 0xff;

    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            startAnimation();
        }
    };
    /**
     * Float range of the animator. With the default 0 to 1, updateColor runs from the base colour
     * at 0 to endColor at 1.
     */
    private int startValue = 0;
    private int endValue = 1;


    public AirTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AirTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Reads the two custom attributes, then recycles the TypedArray, which must not be used
        // after recycle.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirTextView);
        shadowPercent = typedArray.getFloat(R.styleable.AirTextView_shadow_percent, 1F);
        looperText = typedArray.getBoolean(R.styleable.AirTextView_looper_text, false);
        typedArray.recycle();
        type = 0;
        animating = false;
        fillPaint = new Paint();
        // The fill starts at the base colour (244, 244, 244 by default), and the backdrop starts
        // white until setRgbColor or setBgColor changes it.
        fillPaint.setColor(Color.rgb(colorR, colorG, colorB));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        state = 11;
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        // A repeat limit of -1 scrolls forever. A marquee only scrolls while focused, which is why
        // setFocusable is called here and isFocused is overridden.
        if (looperText) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setFocusable(true);
            setSingleLine();
            setMarqueeRepeatLimit(-1);
        }
    }

    private void updateColor(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        // In state 10 the raw animated value becomes the view's alpha, so the default 0..1 range
        // fades the whole view in and out.
        if (state == 10) {
            setAlpha(animatedValue);
        } else {
            // Linear blend per channel: with colorR 244, endColor 255 and value 0.5, red is 244 +
            // (int)(11 * 0.5) = 249.
            fillPaint.setColor(Color.rgb(colorR + (int) ((endColor - colorR) * animatedValue), colorG + (int) ((endColor - colorG) * animatedValue),
                    colorB + (int) ((endColor - colorB) * animatedValue)));
            invalidate();
        }
    }

    public void stopAnimation() {
        animating = false;
        // Cancelling a running animator triggers onAnimationCancel and then onAnimationEnd, which
        // restore alpha and line mode. The final invalidate lets onDraw, now seeing animating
        // false, stop painting shapes.
        if (null != animator && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }

        invalidate();
    }

    @Override
    public boolean isFocused() {
        // Reports focus as true only for marquee text while no animation runs, so the marquee
        // scrolls without real focus. During an animation, or without looper_text, focus behaves
        // normally.
        if (animating || !looperText) {
            return super.isFocused();
        }
        return true;
    }

    public void setAnimationRange(int start, int end) {
        startValue = start;
        endValue = end;
    }

    /**
     * Updates the blend's start colour and the backdrop colour. fillPaint keeps its old colour
     * until the next animation update.
     */
    public void setRgbColor(int r, int g, int b) {
        colorR = r;
        colorG = g;
        colorB = b;
        bgPaint.setColor(Color.rgb(r, g, b));
    }

    public void startAnimation() {
        // Guards re-entry, so at most one animator runs; a second call while animating does
        // nothing.
        if (animating) {
            return;
        }
        animating = true;
        // REVERSE mode with a repeat count of 1000 gives 1001 one-second passes, alternating up
        // and down, unless stopAnimation cancels it first.
        animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> updateColor(animation));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Leaves single-line mode while animating so the text can wrap; onAnimationEnd
                // restores it.
                if (looperText) {
                    setSingleLine(false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores full alpha after a state-10 fade and clears the flag. The redraw then
                // paints no shapes, and marquee text returns to single-line mode.
                setAlpha(1F);
                animating = false;
                invalidate();
                if (looperText) {
                    setSingleLine(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Only resets alpha here; the end callback that follows a cancel does the rest of
                // the cleanup.
                setAlpha(1F);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();

        // Forces the first frame to draw with the flag already set.
        invalidate();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animator so it no longer updates a detached view, and drops any pending
        // start request.
        stopAnimation();
        removeCallbacks(startRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shapes are painted after the text, so they cover it wherever the fill reaches.
        super.onDraw(canvas);
        if (animating) {
            if (type == 0) {
                if (state == 11) {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
                }
                RectF rectF = new RectF(0, 0, getWidth() * shadowPercent, getHeight());
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
            } else if (type == 1) {
                if (state == 11) {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
                }
                // The arc box is a square of side height whose right edge sits at the fill's right
                // edge. Sweeping 180 degrees from 270 paints the right half-disc. With width 400,
                // height 100 and fraction 0.5, the arc spans x 100..200 and the rectangle ends at
                // 200 - 50 + 10 = 160, overlapping the disc.
                RectF arcRectF = new RectF(getWidth() * shadowPercent - getHeight(), 0, getWidth() * shadowPercent, getHeight());
                canvas.drawArc(arcRectF, 270, 180, false, fillPaint);
                RectF rectF = new RectF(0, 0, getWidth() * shadowPercent - getHeight() / 2 + cornerRadius, getHeight());
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
            } else if (2 == type) {
                // Fixed 25 and 50 pixel pieces, not scaled by density. Three rectangles cover the
                // shape, leaving notches at the top-left and bottom-right, and two full 50 px
                // circles fill those notches with rounded corners.
                int width = (int) (getWidth() * shadowPercent);
                int height = getHeight();
                if (state == 11) {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
                    canvas.drawRect(new Rect(25, 0, width, 50), bgPaint);
                    canvas.drawRect(new Rect(width - 50, 50, width, height - 25), bgPaint);
                    canvas.drawRect(new Rect(0, 25, width - 25, height), bgPaint);
                    RectF rectTL = new RectF(0, 0, 50, 50);
                    canvas.drawArc(rectTL, 180f, 360f, true, bgPaint);
                    RectF rectBR = new RectF(width - 50, height - 50, width, height);
                    canvas.drawArc(rectBR, 0f, 360f, true, bgPaint);
                }
                canvas.drawRect(new Rect(25, 0, width, 50), fillPaint);
                canvas.drawRect(new Rect(width - 50, 50, width, height - 25), fillPaint);
                canvas.drawRect(new Rect(0, 25, width - 25, height), fillPaint);
                RectF rectTL = new RectF(0, 0, 50, 50);
                canvas.drawArc(rectTL, 180f, 360f, true, fillPaint);
                RectF rectBR = new RectF(width - 50, height - 50, width, height);
                canvas.drawArc(rectBR, 0f, 360f, true, fillPaint);

            }


        }

    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    /**
     * Read on every animation update and every draw, so changing the state mid-animation switches
     * between alpha and colour driving at once.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }
}
