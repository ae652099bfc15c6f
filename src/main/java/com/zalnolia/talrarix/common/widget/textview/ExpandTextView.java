/*
 * Shows text clipped to a line limit, with an indicator drawable and a corner tap target that
 * switch between the clipped and the full height. onMeasure first measures every line to decide
 * whether the limit is exceeded, records both heights, and pads one edge once so onDraw has room
 * for the indicator. A down touch in the bottom-right corner calls toggleExpand, which flips the
 * collapsed flag and runs HeightAnimation between the two heights. While it runs, the animating
 * flag stops onMeasure from resetting the height, and ExpandStateListener hears when each toggle
 * starts and ends.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

/**
 * Expandable TextView.
 */
public class ExpandTextView extends AppCompatTextView {

    /**
     * onExpandStart receives the state being moved to (true when expanding); onExpandEnd receives
     * the state reached.
     */
    public interface ExpandStateListener {
        void onExpandStart(boolean toExpandStatus);
        /**
         * @param textView the view whose state changed.
         * @param expandStatus true:expand state, false: collapse state.
         */
        void onExpandEnd(TextView textView, boolean expandStatus);
    }

    private ExpandStateListener expandListener;


    /**
     * Default collapsed lines.
     */
    private static final int DEFAULT_COLLAPSED_LINES = 15;
    /**
     * The constructor overwrites this from the attributes, using 8 when the attribute is absent.
     */
    private int collapsedLines = DEFAULT_COLLAPSED_LINES;

    /**
     * State
     */
    private boolean collapsed = true;
    /**
     * True from toggleExpand until the animation ends; while set, onMeasure measures plainly and
     * leaves alone the layout height and line limit that HeightAnimation drives.
     */
    private boolean animating = false;
    /**
     * Set by each full onMeasure pass: false when the text fits in collapsedLines, which hides the
     * indicator and makes toggleExpand return at once.
     */
    private boolean expandable = true;

    /**
     * Default animation duration.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 300;
    private int animationDuration;

    /**
     * The alpha the view starts from when the toggle animation begins. 1.0 is opaque, 0.0 is completely transparent.
     */
    private static final float DEFAULT_COLLAPSED_ALPHA = 0.7f;
    private float collapsedAlpha;

    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    /**
     * Side in pixels of the bottom-right square that reacts to touch, set to 40 dip through
     * DensityUtils2.dip2px.
     */
    int touchSize = 0;

    /**
     * Runtime calculated drawable dimensions
     */
    private int indicatorWidth = 0;

    /**
     * Indicator alignment: 1 = top/left, 2 = center, anything else = bottom/right.
     */
    private int indicatorGravity = 0;

    /**
     * The edge at which the expand/collapse indicator is anchored: 0 = right edge, anything else = bottom edge.
     */
    private int indicatorEdge = 0;

    /**
     * The gap between the text and the expand/collapse indicator, in pixels.
     */
    private int indicatorMargin = 0;

    /**
     * Heights the toggle animation runs to.
     */
    private int collapsedHeight;
    /**
     * Going by the code, collapsedHeight holds the height of all text lines plus compound padding,
     * and expandedHeight holds the measured height with the line limit applied. toggleExpand
     * animates to expandedHeight when collapsing and to collapsedHeight when expanding.
     */
    private int expandedHeight;
    /**
     * Guards the one-time padding in onMeasure; setPadding persists, so adding it on every measure
     * would widen the padding each pass.
     */
    private boolean paddingApplied = false;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setViewAlpha(View v, float alpha) {
        if (supportsViewAlpha()) {
            v.setAlpha(alpha);
        } else {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }
    }

    @SuppressWarnings("deprecation")
    private Drawable loadDrawable(Context context, int drawableResId) {
        final Resources resources = context.getResources();
        if (supportsDrawableTheme()) {
            return resources.getDrawable(drawableResId, context.getTheme());
        } else {
            return resources.getDrawable(drawableResId);
        }
    }

    private int computeTextHeight(TextView textView) {
        final Layout layout = textView.getLayout();
        // The top of the line after the last one is the bottom of the text, so this gives the full
        // text height. It needs a layout, so it can only run after a measure.
        return layout.getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    private boolean supportsViewAlpha() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private boolean supportsDrawableTheme() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView, defStyle, 0);

        collapsedLines = typedArray.getInt(7, 8);
        animationDuration = typedArray.getInt(1, DEFAULT_ANIMATION_DURATION);
        collapsedAlpha = typedArray.getFloat(0, DEFAULT_COLLAPSED_ALPHA);
        expandDrawable = typedArray.getDrawable(6);
        collapseDrawable = typedArray.getDrawable(5);
        indicatorGravity = typedArray.getInteger(2, 0);
        indicatorEdge = typedArray.getInteger(4, 0);
        indicatorMargin = (int) typedArray.getDimension(3, DensityUtils2.dip2px(context, 2.0F));
        typedArray.recycle();

        if (expandDrawable == null) {
            expandDrawable = loadDrawable(getContext(), 2131234556);
        }

        if (collapseDrawable == null) {
            collapseDrawable = loadDrawable(getContext(), 2131231610);
        }
        touchSize = DensityUtils2.dip2px(context, 40.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (expandable) {
            // On the right edge, getTotalPaddingRight includes the indicator width and margin
            // added in onMeasure, so the indicator starts margin pixels into that padding. With
            // width 300, right padding 10, indicator 24 and margin 6, the padding becomes 40 and x
            // = 300 - 40 + 6 = 266. Both drawables are placed using expandDrawable's size.
            int indicatorX, indicatorY;

            // Compute indicator top and left location
            if (indicatorEdge == 0) {
                // Align to right edge.
                indicatorX = getWidth() - getTotalPaddingRight() + indicatorMargin;
                // Check indicatorGravity and align to top/center/bottom accordingly.
                switch (indicatorGravity) {
                    case 1:
                        indicatorY = getTotalPaddingTop();
                        break;
                    case 2:
                        indicatorY = (getHeight() - expandDrawable.getIntrinsicHeight()) / 2;
                        break;
                    default:
                        indicatorY = getHeight() - getTotalPaddingBottom() - expandDrawable.getIntrinsicHeight();
                        break;
                }
            } else {
                // Align to bottom edge.
                indicatorY = getHeight() - getTotalPaddingBottom() + indicatorMargin;
                // Check indicatorGravity and align to left/center/right accordingly.
                switch (indicatorGravity) {
                    case 1:
                        indicatorX = getTotalPaddingLeft();
                        break;
                    case 2:
                        indicatorX = (getWidth() - expandDrawable.getIntrinsicWidth()) / 2;
                        break;
                    default:
                        indicatorX = getWidth() - getTotalPaddingRight() - expandDrawable.getIntrinsicWidth();
                        break;
                }
            }
            // Translate canvas to desired location and render the indicator.
            canvas.save();
            canvas.translate(indicatorX, indicatorY);
            // The expand drawable shows while collapsed and the collapse drawable while expanded,
            // each at intrinsic size from the translated origin.
            if (collapsed) {
                expandDrawable.setBounds(0, 0, expandDrawable.getIntrinsicWidth(), expandDrawable.getIntrinsicHeight());
                expandDrawable.draw(canvas);
            } else {
                collapseDrawable.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight());
                collapseDrawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If this TextView is gone or in animating, do nothing.
        if (getVisibility() == View.GONE || animating) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Temporarily allow the view to resize itself
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Lifting the line limit and wrapping the height lets the next measure lay out every line,
        // so getLineCount and computeTextHeight see the full text.
        setMaxLines(Integer.MAX_VALUE);

        // Let the View measure itself as normal. Layout should be completed at this point.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If number of lines is less than the collapsed lines, then we do nothing
        if (getLineCount() <= collapsedLines) {
            // Returning here leaves maxLines unlimited and skips the indicator padding, so short
            // text is shown whole with no indicator.
            expandable = false;
            return;
        } else {
            expandable = true;
        }

        // Compute our target dimensions
        collapsedHeight = computeTextHeight(this);

        // Set View back to desired height
        if (collapsed) {
            // The limit takes effect at the second measure below; the layout read just above is
            // still unlimited.
            setMaxLines(collapsedLines);
        }

        // Add padding to indicate the expand/collapse widget location.
        indicatorWidth = expandDrawable.getIntrinsicWidth();

        // Because the View will be configured to measure itself fresh, we need a flag to indicate that the padding was already applied
        if (!paddingApplied) {
            // Add padding onto view to push the text out of the way of the image view
            if (indicatorEdge == 0) {
                // The right padding grows by indicator width plus margin, which is the space
                // onDraw draws into; the bottom variant uses the drawable's height instead.
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + indicatorWidth + indicatorMargin, getPaddingBottom());
            } else {
                // Apply padding at bottom.
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + expandDrawable.getIntrinsicHeight() + indicatorMargin);
            }
            paddingApplied = true;
        }

        // Re-measure with new setup
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Save the measured height while in the collapsed state.
        if (collapsed) {
            // Only collapsed passes record this, so it keeps the clipped height even after the
            // view expands.
            expandedHeight = getMeasuredHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final float x = event.getX();
                final float y = event.getY();
                // Consuming the down event keeps TextView from handling this gesture; a 300 by 200
                // view with touchSize 120 reacts only where x > 180 and y > 80.
                if (x > getWidth() - touchSize && y > getHeight() - touchSize) {
                    toggleExpand();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void toggleExpand() {
        if (!expandable) {
            return;
        }

        // The flag flips before the animation, so the listener calls below pass !collapsed as the
        // new state.
        collapsed = !collapsed;

        Bitmap bitmap = Bitmap.createBitmap(collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        collapseDrawable.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight());
        collapseDrawable.draw(canvas);

        ImageSpan is = new ImageSpan(expandDrawable);
        ImageSpan exs = new ImageSpan(getContext(), bitmap);
        String dot = "icon";
        SpannableString ss = new SpannableString(dot);
        ss.setSpan(collapsed ? is : exs, 0, dot.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        animating = true;

        final Animation animation;
        if (collapsed) {
            // Starting from the current height lets a toggle during a running animation continue
            // from where the view is.
            animation = new HeightAnimation(this, getHeight(), expandedHeight);
        } else {
            animation = new HeightAnimation(this, getHeight(), collapsedHeight);
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (expandListener != null) {
                    expandListener.onExpandStart(!collapsed);
                }
                // The view drops to collapsedAlpha here, and HeightAnimation fades it back toward
                // opaque.
                setViewAlpha(ExpandTextView.this, collapsedAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the fill-after animation and resetting animating lets the next
                // onMeasure apply the line limit for the new state.
                clearAnimation();
                animating = false;
                if (null != expandListener)
                    expandListener.onExpandEnd(ExpandTextView.this, !collapsed);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        final Animation running = getAnimation();
        if (running != null) {
            // The replaced animation's listener is detached first, so an end callback from it does
            // not reset animating or notify expandListener while the new animation runs.
            running.setAnimationListener(null);
        }
        clearAnimation();
        startAnimation(animation);
    }

    /**
     * Animation to animate the height of the {@link ExpandTextView}.
     */
    private class HeightAnimation extends Animation {
        private final View view;
        private final int startHeight;
        private final int endHeight;

        public HeightAnimation(View v, int start, int end) {
            this.view = v;
            this.startHeight = start;
            this.endHeight = end;
            setDuration(animationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear in interpolated time: from 200 to 500 at 0.5 gives 350. The layout height and
            // the outer view's max height both follow it.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            view.getLayoutParams().height = newHeight;

            setMaxHeight(newHeight);
            if (Float.compare(collapsedAlpha, 1.0f) != 0) {
                // Alpha rises from collapsedAlpha to 1: 0.7 at the start, 0.85 halfway and 1 at
                // the end. It is left alone when collapsedAlpha is already 1.
                setViewAlpha(ExpandTextView.this, collapsedAlpha + interpolatedTime * (1.0f - collapsedAlpha));
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public void setCollapsed(boolean collapsed) {
        // Only the flag changes; the next measure and draw pick it up.
        this.collapsed = collapsed;
    }

    public void setOnExpandStateChangeListener(ExpandStateListener expandListener) {
        this.expandListener = expandListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        setCollapsed(true);
        super.setText(text, type);
    }

}
