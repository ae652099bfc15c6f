/*
 * A tab-like text view whose selected state sets its text color, optionally its text size, and a
 * red underline that grows out from the center. setSelected drives all of it: it resets the line
 * and starts a 200 ms animator that feeds animatedWidth through onAnimatedValue. onDraw draws the
 * line only while selected. Leaving the window deselects the view, so it comes back with the
 * unselected look.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

public class RedLineTextView extends AppCompatTextView {
    private int selectedColor;
    private int unselectedColor;
    private Paint paint;
    /**
     * Half-length of the finished underline, 20 dp; the drawn line is twice as long.
     */
    private int lineWidth;
    /**
     * Current half-length, 0 until the animator runs.
     */
    private int animatedWidth = 0;

    //是否有选中放大效果 如果需要改变字体大小 必须把textSize设置大一点
    private boolean changeTextSize = false;

    private Context context;

    public RedLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.color_E60012));
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        lineWidth = DensityUtils2.dpToPx(context, 20);
        // The selected text color comes from a resource id given as a number.
        selectedColor = ContextCompat.getColor(context, 2131100298);
        unselectedColor = ContextCompat.getColor(context, R.color.smoky_grey);
    }

    /**
     * Values keep arriving after deselection but only trigger a redraw while selected.
     */
    private void onAnimatedValue(ValueAnimator animatedValue) {
        animatedWidth = (int) animatedValue.getAnimatedValue();
        if (isSelected()) {
            invalidate();
        }

    }

    /**
     * Animates the half-length from 0 to lineWidth. Example: at a density of 3, lineWidth is 60
     * px, so the line ends up 120 px long and centered.
     */
    public void startAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, lineWidth);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(this::onAnimatedValue);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Applies the color for the current state right away, so a change shows without toggling
     * selection.
     */
    public void setLineColors(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        if (isSelected()) {
            setTextColor(selectedColor);
        } else {
            setTextColor(unselectedColor);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        setSelected(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            // Centered horizontally at width/2 plus or minus animatedWidth, 7 px above the bottom
            // padding, with a 5 px stroke.
            canvas.drawLine(getWidth() / 2 - animatedWidth, getHeight() - 7 - getPaddingBottom(), getWidth() / 2 + animatedWidth, getHeight() - 7 - getPaddingBottom(), paint);
        }
    }


    public RedLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setChangeTextSize(boolean changeTextSize) {
        this.changeTextSize = changeTextSize;
    }

    @Override
    public void setSelected(boolean selected) {
        // Reset before redrawing, so a newly selected tab starts with no line rather than the
        // previous full width.
        animatedWidth = 0;
        super.setSelected(selected);
        invalidate();
        if (selected) {
            startAnimation();
            setTextColor(selectedColor);
            if (changeTextSize) {
                // setTextSize(float) is in sp, so selection switches between 16 sp and 14 sp.
                setTextSize(16);
            }
        } else {
            setTextColor(unselectedColor);
            if (changeTextSize) {
                setTextSize(14);
            }
        }
    }
}
