/*
 * Lays out one input row made of the built-in views and the views subclasses register, an optional
 * title line above it, and an error line below. onMeasure gives every other visible row child its
 * wanted width first and hands the rest to the EditText; onLayout places the same rowViews order
 * from left to right, so the two must agree. The EditText's watcher calls formatInput and
 * formatText, which subclasses may override; formatText passes the trimmed text to the single
 * listener and to the list. The static helpers validate, watch or bind several layouts at once.
 */
package com.talrarix.base.common.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.MovementMethod;
import android.text.method.ReplacementTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.talrarix.base.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 输入框布局：一行排开 [开始图标][标题][textStartViews][输入框][textEndViews][结束图标]，错误提示显示在下面一行。
 * 子类用 addViewInLayout 加入自己的控件，并放进 textStartViews / textEndViews 决定位置。
 */
public class TextLayout extends ViewGroup {

    /**
     * 开始图标
     */
    private final ImageView startView;
    /**
     * 标题
     */
    private final TextView titleView;
    /**
     * 输入框（textView、inputView、contentView 都是它）
     */
    private final EditText textView;
    /**
     * 结束图标
     */
    private final ImageView endView;
    /**
     * 错误提示
     */
    private final TextView errorView;

    /**
     * 输入框之前、之后的控件，按加入顺序排列
     */
    private final List<View> textStartViews = new ArrayList<>();
    /**
     * Live lists read by rowViews on each measure and layout; a view listed here must also be a
     * child to be drawn.
     */
    private final List<View> textEndViews = new ArrayList<>();

    /**
     * 文字变化监听（setTextListener 设的一个，加上 addTextChangedListener 加的多个）
     */
    private Function2<? super TextLayout, ? super String, Unit> textListener;
    /**
     * Filled only by the static addTextChangedListener; nothing here removes entries.
     */
    private final List<Function2<? super TextLayout, ? super String, Unit>> textListeners = new ArrayList<>();

    /**
     * 是否校验（为空时提示）
     */
    private boolean checkEnabled;
    /**
     * 是否可输入；不可输入时点击输入框等于点击整个布局
     */
    private boolean editable;
    /**
     * 底线高度（像素），0 不画
     */
    private float lineHeight;
    /**
     * Reused for the underline, with its colour set again on every draw.
     */
    private final Paint linePaint = new Paint();
    /**
     * HORIZONTAL：标题与输入框同一行；VERTICAL：标题单独一行在上面
     */
    private int textOrientation = LinearLayout.HORIZONTAL;
    /**
     * 标题最多占一行宽度的比例，0 不限
     */
    private float titleMaxWidthRatio;

    public TextLayout(Context context) {
        this(context, null);
    }

    public TextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int textColor = context.getResources().getColor(R.color.text_layout_text_color);

        startView = new ImageView(context);
        startView.setScaleType(ImageView.ScaleType.CENTER);
        startView.setVisibility(GONE);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextColor(textColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        textView = new EditText(context);
        textView.setBackground(null);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        endView = new ImageView(context);
        endView.setScaleType(ImageView.ScaleType.CENTER);
        endView.setVisibility(GONE);

        errorView = new TextView(context);
        errorView.setTextColor(Color.RED);
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        errorView.setVisibility(GONE);

        addView(startView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // This width is never consulted; onMeasure gives the EditText an exact leftover width
        // itself.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(endView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextLayout);
        setTitleText(array.getString(R.styleable.TextLayout_titleText));
        setTextHint(array.getString(R.styleable.TextLayout_textHint));
        setStartIcon(array.getDrawable(R.styleable.TextLayout_startIcon));
        setEndIcon(array.getDrawable(R.styleable.TextLayout_endIcon));
        // Defaults to true, so an empty field fails validation unless the attribute turns checking
        // off.
        checkEnabled = array.getBoolean(R.styleable.TextLayout_checkEnabled, true);
        // setEditable(true) also clears any click listener on the EditText.
        setEditable(array.getBoolean(R.styleable.TextLayout_editable, true));
        String text = array.getString(R.styleable.TextLayout_textText);
        array.recycle();
        // Set before the watcher below is attached, so the initial text triggers neither the
        // format hooks nor the listeners.
        if (text != null) {
            textView.setText(text);
        }

        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both hooks run on every change, including setText calls from code.
                formatInput(textView, s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                formatText(s);
            }
        });
    }

    // ---------------------------------------------------------------- views

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /**
     * 开始图标的宽高（像素）
     */
    public int getStartWidth() {
        // This is the params value, which can be WRAP_CONTENT (-2) rather than a pixel size.
        return startView.getLayoutParams().width;
    }

    public void setStartWidth(int width) {
        // measureChild in onMeasure reads these params, so the new size applies at the next layout
        // pass.
        startView.getLayoutParams().width = width;
        startView.requestLayout();
    }

    public int getStartHeight() {
        return startView.getLayoutParams().height;
    }

    public void setStartHeight(int height) {
        startView.getLayoutParams().height = height;
        startView.requestLayout();
    }

    public EditText getTextView() {
        return textView;
    }

    public EditText getInputView() {
        return textView;
    }

    public EditText getContentView() {
        return textView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getStartView() {
        return startView;
    }

    public ImageView getEndView() {
        return endView;
    }

    public List<View> getTextStartViews() {
        // The live list is returned, not a copy.
        return textStartViews;
    }

    public List<View> getTextEndViews() {
        return textEndViews;
    }

    // ---------------------------------------------------------------- text

    /**
     * 输入框文字
     */
    public CharSequence getTextText() {
        CharSequence text = textView.getText();
        // A null from the EditText comes back as an empty string.
        return text == null ? "" : text;
    }

    public void setTextText(CharSequence text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * 去掉首尾空白的输入框文字
     */
    public String getTextString() {
        // Callers such as hasText, validation and the listeners all see this trimmed form.
        return getTextText().toString().trim();
    }

    public CharSequence getTitleText() {
        return titleView.getText();
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
        // An empty or null title hides the view, which drops it from the row and keeps
        // isTitleAbove false.
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setTitleMaxWidthOfRatio(float ratio) {
        // Example: 0.3 in a 400 px wide layout with 40 px horizontal padding limits the title to
        // 108 px.
        titleMaxWidthRatio = ratio;
        requestLayout();
    }

    public void setTitleGravity(int gravity) {
        // CENTER_VERTICAL is always added, so callers choose only the horizontal part.
        titleView.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void setTextGravity(int gravity) {
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void setTextOrientation(int orientation) {
        // Applied at the next measure: VERTICAL moves a visible title onto its own line above the
        // row.
        textOrientation = orientation;
        requestLayout();
    }

    public MovementMethod getTextTextMovementMethod() {
        return textView.getMovementMethod();
    }

    public void setTextTextMovementMethod(MovementMethod method) {
        textView.setMovementMethod(method);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public CharSequence getTextHint() {
        return textView.getHint();
    }

    public void setTextHint(CharSequence hint) {
        textView.setHint(hint);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public boolean hasText() {
        // Text made only of whitespace counts as empty.
        return !getTextString().isEmpty();
    }

    // ---------------------------------------------------------------- icons

    public Drawable getStartIcon() {
        return startView.getDrawable();
    }

    public void setStartIcon(Drawable icon) {
        startView.setImageDrawable(icon);
        // A null icon hides the view, so it takes no width in the row.
        startView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public Drawable getEndIcon() {
        return endView.getDrawable();
    }

    public void setEndIcon(Drawable icon) {
        endView.setImageDrawable(icon);
        endView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    // ---------------------------------------------------------------- editing and clicks

    public boolean isEditable() {
        return editable;
    }

    /**
     * 不可输入时，输入框不获取焦点，点它等于点整个布局（选择类布局用 setOnClickListener 弹出选择框）
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // With editing off, the EditText cannot take focus, so no cursor or keyboard appears, and
        // its click is passed to this layout's performClick.
        textView.setFocusable(editable);
        textView.setFocusableInTouchMode(editable);
        textView.setCursorVisible(editable);
        textView.setLongClickable(editable);
        if (editable) {
            // Turning editing back on also clears a listener set through setTextClickListener.
            textView.setOnClickListener(null);
            // setOnClickListener marks a view clickable even when given null, so clickability is
            // cleared here afterwards.
            textView.setClickable(false);
        } else {
            textView.setOnClickListener(v -> performClick());
        }
    }

    public void setCanEdit(boolean canEdit) {
        setEditable(canEdit);
    }

    /**
     * 给整个布局设点击事件时，布局就是选择框，输入框不再可输入
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // A non-null listener switches to picker mode; passing null later does not bring editing
        // back.
        if (l != null && editable) {
            setEditable(false);
        }
    }

    /**
     * 只给输入框设点击事件
     */
    public void setTextClickListener(OnClickListener listener) {
        // A later setEditable call replaces this listener: false installs the forwarding one and
        // true clears it.
        textView.setOnClickListener(listener);
    }

    public Function2<? super TextLayout, ? super String, Unit> getTextListener() {
        return textListener;
    }

    public void setTextListener(Function2<? super TextLayout, ? super String, Unit> listener) {
        textListener = listener;
    }

    /**
     * 输入时（onTextChanged）调用，子类在这里整理正在输入的文字；默认输入后清掉错误提示
     */
    protected void formatInput(EditText view, CharSequence chars, int start, int before, int count) {
        // Any edit hides a visible error, because showError(false) ends in showError(null).
        if (errorView.getVisibility() == VISIBLE) {
            showError(false);
        }
    }

    /**
     * 输入后（afterTextChanged）调用，通知文字变化监听
     */
    protected void formatText(Editable str) {
        // Listeners get the trimmed text, not the raw Editable.
        String text = getTextString();
        if (textListener != null) {
            textListener.invoke(this, text);
        }
        // Iterates over a copy, so a listener may add listeners during the callback without a
        // ConcurrentModificationException.
        for (Function2<? super TextLayout, ? super String, Unit> listener : new ArrayList<>(textListeners)) {
            listener.invoke(this, text);
        }
    }

    // ---------------------------------------------------------------- check

    public boolean isCheckEnabled() {
        return checkEnabled;
    }

    public void setCheckEnabled(boolean checkEnabled) {
        this.checkEnabled = checkEnabled;
    }

    /**
     * 校验文字，返回错误提示，通过时返回 null；默认只查是否为空，提示用 hint（没有 hint 用标题）
     */
    public CharSequence validateText(String textString) {
        if (checkEnabled && textString.isEmpty()) {
            CharSequence hint = getTextHint();
            // Empty text returns the hint, or the title when there is no hint. If both are empty,
            // the result is empty and validate counts it as passing.
            return TextUtils.isEmpty(hint) ? getTitleText() : hint;
        }
        return null;
    }

    /**
     * 校验，showError 为 true 时显示错误提示
     */
    public boolean validate(boolean showError) {
        CharSequence error = validateText(getTextString());
        if (showError) {
            // A null result hides the error line, so a passing check with showError true also
            // clears an old message.
            showError(error);
        }
        return TextUtils.isEmpty(error);
    }

    public boolean isValid() {
        return validate(false);
    }

    /**
     * 显示（按当前文字校验的结果）或隐藏错误提示
     */
    public void showError(boolean show) {
        showError(show ? validateText(getTextString()) : null);
    }

    public void showError(CharSequence error) {
        errorView.setText(error);
        // Null or empty text hides the line, which also removes its height from measure and
        // layout.
        errorView.setVisibility(error == null || error.length() == 0 ? GONE : VISIBLE);
    }

    // ---------------------------------------------------------------- measure and layout

    /**
     * 一行里的控件，从左到右
     */
    private List<View> rowViews() {
        List<View> row = new ArrayList<>();
        row.add(startView);
        // A title shown above is left out of the row and measured on its own.
        if (!isTitleAbove()) row.add(titleView);
        row.addAll(textStartViews);
        row.add(textView);
        row.addAll(textEndViews);
        row.add(endView);
        // Children added in XML or by subclasses without a place go after the end icon.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The error line and the title are placed separately, so they never join this tail.
            if (child != errorView && child != titleView && !row.contains(child)) {
                row.add(child);
            }
        }
        return row;
    }

    private boolean isTitleAbove() {
        return textOrientation == LinearLayout.VERTICAL && titleView.getVisibility() != GONE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int padding = getPaddingLeft() + getPaddingRight();
        int used = padding;
        int rowHeight = 0;
        List<View> row = rowViews();
        for (View child : row) {
            // The EditText is measured last with the leftover width; GONE children take no space.
            if (child == textView || child.getVisibility() == GONE) continue;
            // UNSPECIFIED width has no size to take a share of, so the title is then measured
            // freely.
            if (child == titleView && titleMaxWidthRatio > 0 && widthMode != MeasureSpec.UNSPECIFIED) {
                // The title is held to its share of the row and wraps within it.
                int maxWidth = (int) ((widthSize - padding) * titleMaxWidthRatio);
                // Padding is added back because measureChild subtracts it again. Example: 400
                // wide, 40 padding and ratio 0.3 give maxWidth 108, a 148 AT_MOST spec, and a 108
                // limit for the title.
                measureChild(child, MeasureSpec.makeMeasureSpec(maxWidth + padding, MeasureSpec.AT_MOST), heightMeasureSpec);
            } else {
                // Measured against the full width, not what remains, so wide children can push
                // used past widthSize.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            used += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The input box takes what is left of the row.
        int textWidthSpec;
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            textWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            // Clamped at 0 so the EditText never gets a negative width. Example: width 400,
            // padding 40, a 48 icon and a 100 title give used 188 and an EditText of exactly 212.
            textWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - used), MeasureSpec.EXACTLY);
        }
        // The EditText wraps its height within the parent's spec minus vertical padding.
        textView.measure(textWidthSpec, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT));
        rowHeight = Math.max(rowHeight, textView.getMeasuredHeight());
        // EXACTLY keeps the given width; otherwise it is the row total, capped at widthSize for
        // AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : used + textView.getMeasuredWidth();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);

        int height = rowHeight + getPaddingTop() + getPaddingBottom();
        if (isTitleAbove()) {
            // The title above and the error line both span the final inner width and are measured
            // with unbounded height.
            titleView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padding), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += titleView.getMeasuredHeight();
        }
        if (errorView.getVisibility() != GONE) {
            errorView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padding), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += errorView.getMeasuredHeight();
        }
        // resolveSize lets an EXACTLY height override this sum; onLayout then gives the row
        // whatever is left.
        setMeasuredDimension(width, resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int errorHeight = errorView.getVisibility() == GONE ? 0 : errorView.getMeasuredHeight();
        int rowTop = getPaddingTop();
        if (isTitleAbove()) {
            titleView.layout(getPaddingLeft(), rowTop, getPaddingLeft() + titleView.getMeasuredWidth(), rowTop + titleView.getMeasuredHeight());
            rowTop += titleView.getMeasuredHeight();
        }
        // The row takes all the height between the title and the error line, so any extra height
        // from an EXACTLY spec centres the children vertically.
        int rowHeight = b - t - rowTop - getPaddingBottom() - errorHeight;
        int left = getPaddingLeft();
        for (View child : rowViews()) {
            if (child.getVisibility() == GONE) continue;
            // Example: a 120 row and a 48 child give a top offset of 36.
            int top = rowTop + (rowHeight - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // Follows onMeasure's order and widths, so the EditText fills the gap between the
            // views before and after it.
            left += child.getMeasuredWidth();
        }
        if (errorHeight > 0) {
            int top = rowTop + rowHeight;
            errorView.layout(getPaddingLeft(), top, getPaddingLeft() + errorView.getMeasuredWidth(), top + errorHeight);
        }
    }

    /**
     * 底线画在输入行的底部（错误提示之上），输入框有焦点时用焦点色
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the line sits on top of them.
        super.dispatchDraw(canvas);
        if (lineHeight <= 0) return;
        // The colour follows the EditText's focus each time this draws.
        linePaint.setColor(getContext().getResources().getColor(textView.hasFocus()
                ? R.color.text_layout_line_focus_color : R.color.text_layout_line_color));
        // Example: height 150, no padding and a 30 error line give bottom 120, so a 2 px line
        // covers 118 to 120.
        float bottom = getHeight() - getPaddingBottom() - (errorView.getVisibility() == GONE ? 0 : errorView.getHeight());
        canvas.drawRect(getPaddingLeft(), bottom - lineHeight, getWidth() - getPaddingRight(), bottom, linePaint);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get WRAP_CONTENT in both directions.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    // ---------------------------------------------------------------- filters and transformations

    /**
     * 过滤表情等输入法符号（代理对和其他符号类字符）
     */
    public static InputFilter createInputFilter() {
        // Returning null keeps the source as it is. A builder is made only at the first rejected
        // char, seeded with the kept prefix, and later kept chars are appended to it.
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // Both halves of a surrogate pair are dropped, which removes every character
                // outside the Basic Multilingual Plane, emoji included; OTHER_SYMBOL also catches
                // many symbols inside that plane.
                if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                    if (sb == null) sb = new StringBuilder(source.subSequence(start, i));
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            return sb == null ? null : sb.toString();
        };
    }

    /**
     * 过滤单独键入的空格，整段设置的文字（如卡号分组的空格）原样保留
     */
    public static InputFilter noSpaceFilter() {
        // Rejects only a one-char insertion that is whitespace; text longer than one char passes
        // whole, spaces included.
        return (source, start, end, dest, dstart, dend) ->
                end - start == 1 && Character.isWhitespace(source.charAt(start)) ? "" : null;
    }

    /**
     * 过滤空白字符
     */
    public static InputFilter blankFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isWhitespace(c)) {
                    // Example: "12 34" becomes "1234"; the same null-or-builder pattern as
                    // createInputFilter.
                    if (sb == null) sb = new StringBuilder(source.subSequence(start, i));
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            return sb == null ? null : sb.toString();
        };
    }

    /**
     * 小写显示成大写，保存的文字不变
     */
    public static class UpperCaseTransformationMethod extends ReplacementTransformationMethod {
        /**
         * Maps ASCII a to z onto A to Z by position; other letters show as typed.
         */
        private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        @Override
        protected char[] getOriginal() {
            return LOWER;
        }

        @Override
        protected char[] getReplacement() {
            return UPPER;
        }
    }

    /**
     * 原样显示（替换掉之前设的大写显示等）
     */
    public static class PlainTransformation implements TransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Shows the stored text unchanged.
            return source;
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        }
    }

    // ---------------------------------------------------------------- several layouts

    /**
     * 校验全部布局（每个都校验，showError 时各自显示错误），全部通过返回 true
     */
    public static boolean validate(boolean showError, TextLayout... layouts) {
        boolean valid = true;
        // Checks every layout without stopping at the first failure, so every error can be shown
        // at once. Layouts that are not VISIBLE are skipped, and an empty array returns true.
        for (TextLayout layout : layouts) {
            if (layout.getVisibility() == VISIBLE && !layout.validate(showError)) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * This and the static methods below delegate to validate; those without a showError parameter
     * pass false.
     */
    public static boolean validateAll(boolean showError, TextLayout... layouts) {
        return validate(showError, layouts);
    }

    public static boolean validateAll(TextLayout... layouts) {
        return validate(false, layouts);
    }

    public static boolean verifyAll(boolean showError, TextLayout... layouts) {
        return validate(showError, layouts);
    }

    public static boolean checkLayouts(boolean showError, TextLayout... layouts) {
        return validate(showError, layouts);
    }

    public static boolean isValid(boolean showError, TextLayout... layouts) {
        return validate(showError, layouts);
    }

    public static boolean isAllValid(TextLayout... layouts) {
        return validate(false, layouts);
    }

    /**
     * 给多个布局加同一个文字变化监听
     */
    public static void addTextChangedListener(Function2<? super TextLayout, ? super String, Unit> listener, TextLayout... layouts) {
        for (TextLayout layout : layouts) {
            // The same instance goes into each layout's list; adding it twice makes it run twice
            // per change.
            layout.textListeners.add(listener);
        }
    }

    public static void addTextWatcher(Function2<? super TextLayout, ? super String, Unit> listener, TextLayout... layouts) {
        // Both aliases delegate to addTextChangedListener unchanged.
        addTextChangedListener(listener, layouts);
    }

    public static void addContentChangedListener(Function2<? super TextLayout, ? super String, Unit> listener, TextLayout... layouts) {
        addTextChangedListener(listener, layouts);
    }

    /**
     * 按钮只在全部（可见的）布局都有文字时可点，文字变化时更新
     */
    public static void bindButton(View button, TextLayout... layouts) {
        // Ignores its arguments and rescans all the given layouts, which is why the call below can
        // pass nulls.
        Function2<TextLayout, String, Unit> update = (layout, text) -> {
            boolean filled = true;
            for (TextLayout l : layouts) {
                // Hidden layouts do not hold the button back, but the state is worked out again
                // only on a text change, not on a visibility change.
                if (l.getVisibility() == VISIBLE && !l.hasText()) {
                    filled = false;
                }
            }
            button.setEnabled(filled);
            return Unit.INSTANCE;
        };
        addTextChangedListener(update, layouts);
        // Runs once right away, so the button matches the current text before any edit.
        update.invoke(null, null);
    }

    public static void bindButtonEnabled(View button, TextLayout... layouts) {
        // This and the aliases below delegate to bindButton unchanged.
        bindButton(button, layouts);
    }

    public static void bindButtonState(View button, TextLayout... layouts) {
        bindButton(button, layouts);
    }

    public static void bindEnableButton(View button, TextLayout... layouts) {
        bindButton(button, layouts);
    }

    public static void addDoubleClickTracker(View button, TextLayout... layouts) {
        bindButton(button, layouts);
    }
}
