/*
 * Builds a labeled row from three children created in code: a title text, a content text and an
 * optional right-side icon. It positions them with a ConstraintSet, either as one horizontal row
 * or with the title stacked above the content. XML attributes are read once in the constructor and
 * seed sizes, colors, texts, the required flag and optional top and bottom divider lines, which
 * onDraw paints. setContentText passes each new value to an optional AirEditTextListener and to
 * the host activity's onContentChanged. isValid and isFilled both depend only on the current
 * content text.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils3;

import listener.AirEditTextListener;

public class TitleContentLayout extends KeyEventLayout implements Validatable {

    /**
     * The three children are created in the constructor and kept for the view's lifetime;
     * subclasses use the fields directly and callers use the getters.
     */
    protected AppCompatTextView titleView;
    protected AppCompatTextView contentView;
    protected AppCompatImageView rightView;

    /**
     * Title width bounds in pixels, read from attributes with a default of 0; only the horizontal
     * arrangement in setOrientation passes them to the constraint set.
     */
    protected int minTitleWidth;
    protected int maxTitleWidth;
    /**
     * Gap in pixels (default 8dp) that serves as the content's left margin in the row, its top
     * margin in the stack, and the right icon's left padding.
     */
    protected int contentMargin;

    /**
     * Resolved once at construction; setEnabled(true) resets the content color to
     * defaultContentColor, replacing any color set earlier through setContentColor or
     * setContentColorInt.
     */
    private final int defaultTitleColor;
    private final int defaultContentColor;

    /**
     * When true, setTitleText puts a colored asterisk before the title.
     */
    private boolean required;
    /**
     * The title as last passed in, without the asterisk, so setRequired can rebuild the displayed
     * title from it.
     */
    private CharSequence titleText;
    private boolean needReflush = false;
    /**
     * Read from attributes only; later calls to setOrientation do not change it, so onDraw keeps
     * testing the value from construction.
     */
    private final int orientation;

    /**
     * A divider height of 0, the default, means that line is not drawn; each line setter schedules
     * a redraw with postInvalidate.
     */
    private float topLineHeight;
    private int topLineColor;
    private float bottomLineHeight;
    private int bottomLineColor;
    /**
     * Remembered so that setEnabled(true) can show the icon again after disabling cleared it.
     */
    private Drawable rightIconDrawable;
    private final boolean bottomLineIndented;

    /**
     * Created lazily on the first draw that needs a divider, then reused for every later draw.
     */
    private Paint paint;

    public TitleContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the TitleContentLayout styleable array, so each
        // index must match the declared attribute order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleContentLayout);
        // Text sizes default to 12sp for the title and 16sp for the content, converted to pixels
        // here; they are applied with COMPLEX_UNIT_PX so they are not scaled a second time.
        int titleTextSize = typedArray.getDimensionPixelSize(21, DensityUtils3.sp2px(getContext(), 12.0f));
        minTitleWidth = typedArray.getDimensionPixelSize(19, 0);
        maxTitleWidth = typedArray.getDimensionPixelSize(18, 0);
        int contentTextSize = typedArray.getDimensionPixelSize(8, DensityUtils3.sp2px(getContext(), 16.0f));
        boolean titleSingleLine = typedArray.getBoolean(20, true);
        boolean contentSingleLine = typedArray.getBoolean(7, true);
        defaultTitleColor = typedArray.getColor(17, ContextCompat.getColor(getContext(), 2131100285));
        defaultContentColor = typedArray.getColor(4, ContextCompat.getColor(getContext(), 2131099952));
        required = typedArray.getBoolean(13, false);
        titleText = typedArray.getText(22);
        CharSequence contentText = typedArray.getText(9);
        needReflush = typedArray.getBoolean(0, false);
        contentMargin = typedArray.getDimensionPixelSize(10, DensityUtils3.dp2px(getContext(), 8.0f));
        int contentGravity = typedArray.getInt(11, Gravity.LEFT);
        orientation = typedArray.getInt(12, LinearLayout.HORIZONTAL);
        CharSequence hintText = typedArray.getText(5);
        int hintTextColor = typedArray.getColor(6, ContextCompat.getColor(getContext(), 2131100266));
        int orientation = this.orientation;
        boolean titleBold = typedArray.getBoolean(16, false);
        boolean contentBold = typedArray.getBoolean(3, false);
        this.topLineHeight = typedArray.getDimension(24, 0);
        this.topLineColor = typedArray.getColor(23, ContextCompat.getColor(getContext(), 2131100069));
        this.bottomLineHeight = typedArray.getDimension(2, 0);
        this.bottomLineColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), 2131100069));
        this.rightIconDrawable = typedArray.getDrawable(14);
        this.bottomLineIndented = typedArray.getBoolean(15, false);
        typedArray.recycle();

        // Lets children draw beyond their own bounds instead of being clipped to them.
        setClipChildren(false);
        // Assigns the fixed id only when the XML gave none, so an explicit id is kept.
        if (getId() == NO_ID) {
            setId(R.id.layout_title_content);
        }

        titleView = new AppCompatTextView(getContext());
        // setOrientation addresses every child by its id, so each id must be set before
        // constraints are built.
        titleView.setId(R.id.text_view_center1);
        titleView.setTextColor(defaultTitleColor);
        // Runs after required has been read, so a required title shows its asterisk from the
        // start.
        setTitleText(titleText);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setGravity(Gravity.TOP | Gravity.START);
        // The marquee repeats forever (limit -1), and setSelected(true) is needed because a
        // marquee only scrolls while its view is selected.
        if (titleSingleLine) {
            titleView.setSingleLine(true);
            titleView.setMarqueeRepeatLimit(-1);
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleView.setSelected(true);
            // Replaces the top-start gravity set above, so a single-line title is centered
            // vertically.
            titleView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            titleView.setSingleLine(false);
        }
        setTitleBold(titleBold);

        contentView = new AppCompatTextView(getContext());
        contentView.setId(R.id.text_view_center2);
        contentView.setBackgroundResource(android.R.color.transparent);
        contentView.setTextColor(defaultContentColor);
        contentView.setText(contentText);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        // Content is always centered vertically; the attribute only chooses the horizontal
        // alignment.
        contentView.setGravity(Gravity.CENTER_VERTICAL | contentGravity);
        contentView.setHint(hintText);
        contentView.setHintTextColor(hintTextColor);
        setContentBold(contentBold);
        if (contentSingleLine) {
            contentView.setSingleLine(true);
            contentView.setMarqueeRepeatLimit(-1);
            contentView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            contentView.setSelected(true);
        } else {
            contentView.setSingleLine(false);
        }

        rightView = new AppCompatImageView(getContext()) {
            @Override
            public boolean performClick() {
                // Records a key event only when a click listener is attached, and then performs
                // the normal click in either case.
                if (rightView.hasOnClickListeners()) {
                    TitleContentLayout.this.trackRightKeyEvent();
                }
                return super.performClick();
            }
        };
        rightView.setId(R.id.image_view1);
        rightView.setScaleType(ImageView.ScaleType.CENTER);
        rightView.setPadding(contentMargin, 0, 0, 0);
        // Hides the icon view when no drawable was given.
        setRightIcon(rightIconDrawable);

        // Children must be added before setOrientation runs, because ConstraintSet.clone(this)
        // only copies constraints for views already in the layout.
        addView(titleView);
        addView(contentView);
        addView(rightView);

        // Subclass hook that runs after the three children exist and before the constraints are
        // applied.
        onInitViews();
        setOrientation(orientation);
        // When the hint equals a specific string resource, the accessibility description is the
        // hint followed by the title (hint H, title T gives "HT"); otherwise it is the hint alone.
        if (hintText != null && StringUtils.contentEquals2(hintText.toString(), getContext().getString(2131823592))) {
            setContentDescription(hintText + (titleText == null ? "" : titleText.toString()));
        } else {
            setContentDescription(hintText);
        }
    }

    private AirEditTextListener editTextListener;

    @Override
    public void showError() {
    }

    protected void onInitViews() {
    }

    public void setAirEditTextListener(AirEditTextListener airEditTextListener) {
        this.editTextListener = airEditTextListener;
    }

    public void setBottomLineColor(@ColorInt int color) {
        this.bottomLineColor = color;
        postInvalidate();
    }

    public void setBottomLineHeight(float bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
        postInvalidate();
    }

    public void setContentBold(boolean bold) {
        if (bold) {
            contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            contentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setContentColor(@ColorRes int color) {
        contentView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setContentColorInt(@ColorInt int color) {
        contentView.setTextColor(color);
    }

    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public void setContentHint(String contentHint) {
        getContentView().setHint(contentHint);
    }

    public void setContentHint(@StringRes int contentHint) {
        getContentView().setHint(contentHint);
    }

    public void setContentSize(Float textSize) {
        contentView.setTextSize(textSize);
    }

    public void setContentText(@StringRes int charSequence) {
        setContentText(getContext().getText(charSequence));
    }

    public void setContentText(@Nullable CharSequence charSequence) {
        contentView.setText(charSequence);
        if (editTextListener != null) {
            // Reads the text back from the view, so a null argument reaches the listener as an
            // empty string, because TextView stores null as empty text.
            String contentStr = getContentText().toString();
            String contentText;
            // a marker value asks the listener to refresh instead of receiving the text
            if (needReflush) {
                contentText = "view_need_reflush";
            } else {
                contentText = contentStr;
            }
            editTextListener.onContentChanged(contentText);
        }

        // Skipped in the layout editor preview, where there is no host activity to notify.
        if (!isInEditMode()) {
            getAirActivity().onContentChanged();
        }
    }

    public void setContentTextMovementMethod(MovementMethod movementMethod) {
        contentView.setMovementMethod(movementMethod);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling restores the default content color and the remembered icon; disabling switches
        // the content to a fixed color resource and hides and clears the icon.
        if (enabled) {
            contentView.setTextColor(defaultContentColor);
            rightView.setVisibility(rightIconDrawable != null ? View.VISIBLE : View.GONE);
            rightView.setImageDrawable(rightIconDrawable);
        } else {
            contentView.setTextColor(ContextCompat.getColor(getContext(), 2131100231));
            rightView.setVisibility(View.GONE);
            rightView.setImageDrawable(null);
        }
    }

    public void setOrientation(int orientation) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        // A width of 0 (match constraint) lets the content take whatever width the chain leaves
        // over.
        constraintSet.constrainWidth(R.id.text_view_center2, 0);
        constraintSet.constrainHeight(R.id.text_view_center2, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainWidth(R.id.image_view1, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(R.id.image_view1, ConstraintSet.WRAP_CONTENT);
        // Row: title, content and icon form a spread chain across the parent with weights 0, 1, 0,
        // so all spare width goes to the content.
        if (orientation == LinearLayout.HORIZONTAL) {
            constraintSet.constrainWidth(R.id.text_view_center1, ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainHeight(R.id.text_view_center1, ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainMinWidth(R.id.text_view_center1, minTitleWidth);
            constraintSet.constrainMaxWidth(R.id.text_view_center1, maxTitleWidth);
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{R.id.text_view_center1, R.id.text_view_center2, R.id.image_view1},
                    new float[]{0, 1, 0},
                    ConstraintSet.CHAIN_SPREAD);
            constraintSet.centerVertically(R.id.text_view_center2, ConstraintSet.PARENT_ID);
            constraintSet.centerVertically(R.id.image_view1, ConstraintSet.PARENT_ID);
            constraintSet.setMargin(R.id.text_view_center2, ConstraintSet.LEFT, contentMargin);
        } else {
            // Stack: a vertical chain puts the title above the content, and a horizontal chain
            // holds content and icon, with the icon centered on the content's row; the title's
            // width bounds are set to -1 here.
            constraintSet.constrainWidth(R.id.text_view_center1, ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainHeight(R.id.text_view_center1, ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainMinWidth(R.id.text_view_center1, -1);
            constraintSet.constrainMaxWidth(R.id.text_view_center1, -1);
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{R.id.text_view_center2, R.id.image_view1},
                    new float[]{1, 0},
                    ConstraintSet.CHAIN_SPREAD);
            constraintSet.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    new int[]{R.id.text_view_center1, R.id.text_view_center2},
                    new float[]{0, 0},
                    ConstraintSet.CHAIN_SPREAD);
            constraintSet.centerVertically(R.id.image_view1, R.id.text_view_center2);
            constraintSet.setMargin(R.id.text_view_center2, ConstraintSet.TOP, contentMargin);
        }
        constraintSet.applyTo(this);
    }

    /**
     * Reapplies the stored plain title so the asterisk is added or removed at once.
     */
    public void setRequired(boolean required) {
        this.required = required;
        setTitleText(titleText);
    }

    public void setRightIcon(Drawable rightIcon) {
        this.rightIconDrawable = rightIcon;
        if (rightIcon != null) {
            rightView.setVisibility(VISIBLE);
            rightView.setImageDrawable(rightIcon);
        } else {
            rightView.setVisibility(GONE);
        }
    }

    public void setTitleBold(boolean bold) {
        if (bold) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setTitleColor(@ColorRes int color) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setTitleColorInt(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public void setTitleHighlightColor(@ColorInt int color) {
        titleView.setHighlightColor(color);
    }

    /**
     * Gives both bounds the same value, fixing the title to one width; for example, 80 sets both
     * minimum and maximum to 80 px. A value of 0 or less updates the fields but leaves the
     * TextView's limits as they were.
     */
    public void setTitleMinMaxWidth(int titleWidth) {
        this.maxTitleWidth = titleWidth;
        this.minTitleWidth = titleWidth;
        if (minTitleWidth > 0) {
            titleView.setMinWidth(minTitleWidth);
        }
        if (maxTitleWidth > 0) {
            titleView.setMaxWidth(maxTitleWidth);
        }
    }

    /**
     * The one-argument setTextSize takes sp, unlike the pixel sizes read from attributes; a null
     * argument fails when it is unboxed.
     */
    public void setTitleSize(Float textSize) {
        titleView.setTextSize(textSize);
    }

    public void setTitleText(@StringRes int charSequence) {
        setTitleText(getContext().getText(charSequence));
    }

    public void setTitleText(CharSequence charSequence) {
        titleText = charSequence;
        // The styled title is built with SpannedTextFactory from an asterisk span plus the plain
        // text, while titleText keeps only the plain text.
        if (required) {
            SpannableStringBuilder spannableStringBuilder = SpannedTextFactory.create("*").setForegroundColor(Color.parseColor("#DF3736")).setText(charSequence).build();
            titleView.setText(spannableStringBuilder);
        } else {
            titleView.setText(charSequence);
        }
    }

    public void setTitleTextMovementMethod(MovementMethod movementMethod) {
        titleView.setMovementMethod(movementMethod);
    }

    public void setTopLineColor(@ColorInt int color) {
        this.topLineColor = color;
        postInvalidate();
    }

    public void setTopLineHeight(float topLineHeight) {
        this.topLineHeight = topLineHeight;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each line is drawn as a stroke centered at half its height inside the top or bottom
        // edge, with both ends inset by the padding plus that half height. For example, a 2px top
        // line on a 300px-wide view with no padding runs from (1,1) to (299,1).
        if (this.topLineHeight > 0 || this.bottomLineHeight > 0) {
            if (paint == null) {
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeCap(Paint.Cap.BUTT);
                paint.setStrokeJoin(Paint.Join.MITER);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setAntiAlias(true);
            }
            if (topLineHeight > 0) {
                paint.setStrokeWidth(topLineHeight);
                paint.setColor(topLineColor);
                float y = topLineHeight / 2f;
                canvas.drawLine(getPaddingLeft() + y,
                        y,
                        getWidth() - getPaddingRight() - y,
                        y, paint);
            }
            if (bottomLineHeight > 0) {
                paint.setStrokeWidth(bottomLineHeight);
                paint.setColor(bottomLineColor);
                float y = bottomLineHeight / 2f;
                // in vertical orientation the indented bottom line is raised by 12dp
                if (bottomLineIndented && orientation == LinearLayout.VERTICAL) {
                    canvas.drawLine(getPaddingLeft() + y,
                            getHeight() - y - DensityUtils3.dp2px(getContext(), 12.0f),
                            getWidth() - getPaddingRight() - y,
                            getHeight() - y - DensityUtils3.dp2px(getContext(), 12.0f), paint);
                } else {
                    canvas.drawLine(getPaddingLeft() + y,
                            getHeight() - y,
                            getWidth() - getPaddingRight() - y,
                            getHeight() - y, paint);
                }
            }
        }
    }

    /**
     * Alternative row: the content switches to wrap_content, and all three children are chained
     * again with zero weights, so spare width is spread between them rather than given to the
     * content.
     */
    public void applyTitleContentLayout() {
        ConstraintSet cs = new ConstraintSet();
        cs.clone(this);
        cs.removeFromHorizontalChain(R.id.image_view1);
        cs.constrainWidth(R.id.text_view_center2, ConstraintSet.WRAP_CONTENT);
        cs.constrainHeight(R.id.text_view_center2, ConstraintSet.WRAP_CONTENT);
        cs.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                new int[]{R.id.text_view_center1, R.id.text_view_center2, R.id.image_view1},
                new float[]{0, 0, 0}, ConstraintSet.CHAIN_SPREAD);
        cs.centerVertically(R.id.image_view1, ConstraintSet.PARENT_ID);
        cs.setMargin(R.id.text_view_center2, ConstraintSet.LEFT, contentMargin);
        cs.applyTo(this);
    }

    public void setTitleAndContent(CharSequence title, CharSequence content) {
        setTitleText(title);
        setContentText(content);
    }

    public void setTitleAndContentColor(@ColorRes int titleColor, @ColorRes int contentColor) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), titleColor));
        contentView.setTextColor(ContextCompat.getColor(getContext(), contentColor));
    }

    public void setTitleAndContentSize(int titleSize, int contentSize) {
        // Both sizes are in sp, through the one-argument setTextSize.
        titleView.setTextSize(titleSize);
        contentView.setTextSize(contentSize);
    }

    @Override
    public boolean isValid() {
        // Same result as isFilled: valid means only that the content text is non-empty.
        return isFilled();
    }

    public CharSequence getContentText() {
        return getContentView().getText();
    }

    public String getContentTextString() {
        // TextView.getText never returns null, so this never fails on toString.
        return getContentView().getText().toString();
    }

    public AppCompatTextView getContentView() {
        return contentView;
    }

    public AppCompatImageView getRightView() {
        return rightView;
    }

    public AppCompatTextView getTitleView() {
        return titleView;
    }

    @Override
    public boolean isFilled() {
        return !StringUtils.isEmptyOrNull(getContentText());
    }
}
