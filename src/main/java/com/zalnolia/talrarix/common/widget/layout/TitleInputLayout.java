/*
 * Builds the title, input and icon children in code inside a constraint layout, taking their look
 * from the TitleContentLayout styleable. Subclasses then hook in through readAttributes, initViews
 * and applyConstraints, in that order. Each text change clears the stored error, notifies the
 * optional listener and the hosting activity, and refreshes the optional red tip line. The alias
 * methods funnel into validate or isFilled, so a subclass that overrides one of these changes
 * every alias. A bottom line of configurable height and colour is painted in onDraw.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import app.util.SpannedTextFactory;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;

import listener.AirEditTextListener;

/**
 * Row of a title, an input field and an optional right icon, the input twin of TitleContentLayout
 * (it reads the same attributes). Either the three sit side by side, or the title sits above the
 * input and icon. Subclasses read their own attributes in readAttributes, add children in
 * initViews and rebuild the constraints in applyConstraints. The row counts as filled when the
 * input is non-empty; validate stores the error text as the view tag (ViewTags) and showError
 * shows it.
 */
public class TitleInputLayout extends KeyEventLayout implements Validatable, TextWatcher {

    /**
     * Shows lower-case input in capitals while the stored text stays as typed.
     */
    public static class AllCapsTransformation extends TextLayout.UpperCaseTransformationMethod {
    }

    /**
     * Drops emoji and other symbols outside the basic planes as they are typed.
     */
    private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        // Any surrogate or other-symbol char rejects the whole inserted chunk, not just that char.
        // Pasting "ab" followed by an emoji inserts nothing.
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        // Null accepts the source unchanged.
        return null;
    };

    /**
     * One shared filter instance; the subclasses here put it first in their own arrays, because
     * setFilters replaces the whole array.
     */
    public static InputFilter getEmojiInputFilter() {
        return EMOJI_FILTER;
    }

    protected AppCompatTextView titleView;
    protected AppCompatEditText inputView;
    protected AppCompatImageView rightView;

    /**
     * Title width bounds in pixels, used only by the horizontal constraints; zero when unset.
     */
    protected int minTitleWidth;
    protected int maxTitleWidth;
    /**
     * Gap in pixels between title and input, also used as the icon's left padding; 8dp when unset.
     */
    protected int contentMargin;
    /**
     * LinearLayout.HORIZONTAL (0) puts title, input and icon on one row; VERTICAL puts the title
     * above them.
     */
    protected int orientation;

    private boolean required;
    private CharSequence titleText;
    private String inputErrorHint;
    private AirEditTextListener editTextListener;
    /**
     * When set, the tag text (ViewTags) shows in a line under the row instead of in a toast.
     */
    private boolean showBottomTip;
    /**
     * Created on the first setShowBottomTip(true) and kept afterwards.
     */
    private AppCompatTextView bottomTipView;
    /**
     * Height in pixels of the line drawn along the bottom; zero or less draws nothing.
     */
    private float bottomLineHeight;
    private int bottomLineColor;
    /**
     * Created lazily on the first draw that needs it.
     */
    private Paint paint;

    public TitleInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleContentLayout);
        // Same raw indices as TitleContentLayout.
        int titleTextSize = typedArray.getDimensionPixelSize(21, DensityUtils3.sp2px(getContext(), 12.0f));
        minTitleWidth = typedArray.getDimensionPixelSize(19, 0);
        maxTitleWidth = typedArray.getDimensionPixelSize(18, 0);
        int inputTextSize = typedArray.getDimensionPixelSize(8, DensityUtils3.sp2px(getContext(), 16.0f));
        int titleColor = typedArray.getColor(17, ContextCompat.getColor(getContext(), 2131100285));
        int inputColor = typedArray.getColor(4, ContextCompat.getColor(getContext(), 2131099952));
        required = typedArray.getBoolean(13, false);
        titleText = typedArray.getText(22);
        CharSequence inputText = typedArray.getText(9);
        contentMargin = typedArray.getDimensionPixelSize(10, DensityUtils3.dp2px(getContext(), 8.0f));
        // Combined below with CENTER_VERTICAL, so this value sets only the horizontal alignment.
        int inputGravity = typedArray.getInt(11, Gravity.LEFT);
        // applyConstraints handles any value other than HORIZONTAL (0) as the vertical layout.
        orientation = typedArray.getInt(12, LinearLayout.HORIZONTAL);
        CharSequence hintText = typedArray.getText(5);
        int hintTextColor = typedArray.getColor(6, ContextCompat.getColor(getContext(), 2131100266));
        boolean titleBold = typedArray.getBoolean(16, false);
        Drawable rightIcon = typedArray.getDrawable(14);
        bottomLineHeight = typedArray.getDimension(2, 0);
        bottomLineColor = typedArray.getColor(1, ContextCompat.getColor(getContext(), 2131100069));
        typedArray.recycle();
        // Runs after the base attributes are read. A subclass that assigns fields with
        // initializers here sees them overwritten, because those initializers run only after this
        // constructor returns.
        readAttributes(context, attrs, defStyleAttr);

        if (getId() == NO_ID) {
            setId(R.id.title_input_layout);
        }

        // ConstraintSet addresses the children by these ids.
        titleView = new AppCompatTextView(getContext());
        titleView.setId(R.id.title_input_layout_title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTypeface(Typeface.defaultFromStyle(titleBold ? Typeface.BOLD : Typeface.NORMAL));
        // Adds the asterisk only if the required attribute was set, since required is already read
        // at this point.
        setTitleText(titleText);

        inputView = new AppCompatEditText(getContext());
        inputView.setId(R.id.title_input_layout_input);
        inputView.setBackgroundResource(android.R.color.transparent);
        inputView.setPadding(0, 0, 0, 0);
        inputView.setTextColor(inputColor);
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
        inputView.setGravity(Gravity.CENTER_VERTICAL | inputGravity);
        inputView.setSingleLine(true);
        inputView.setHint(hintText);
        inputView.setHintTextColor(hintTextColor);
        inputView.setFilters(new InputFilter[]{getEmojiInputFilter()});
        inputView.setText(inputText);

        rightView = new AppCompatImageView(getContext()) {
            @Override
            public boolean performClick() {
                // Records the tap only when a listener exists, so taps on a plain icon record
                // nothing.
                if (rightView.hasOnClickListeners()) {
                    TitleInputLayout.this.trackRightKeyEvent();
                }
                return super.performClick();
            }
        };
        rightView.setId(R.id.image_view1);
        rightView.setScaleType(ImageView.ScaleType.CENTER);
        rightView.setPadding(contentMargin, 0, 0, 0);
        setRightIcon(rightIcon);

        addView(titleView);
        addView(inputView);
        addView(rightView);
        // Subclasses add their children here, before the constraints are built.
        initViews();
        applyConstraints();
        // Registered last, so the constructor's own setText calls never reach afterTextChanged.
        inputView.addTextChangedListener(this);
        setContentDescription(hintText);
        // A ViewGroup skips onDraw by default; without this line the bottom line is never drawn.
        setWillNotDraw(false);
    }

    /**
     * Reads a subclass's own attributes; runs inside this constructor, before any child exists.
     */
    protected void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    /**
     * Adds a subclass's extra children; runs after title, input and icon are added.
     */
    protected void initViews() {
    }

    /**
     * Builds the constraints of title, input and icon for the current orientation.
     */
    public void applyConstraints() {
        // Starts from the current constraints of every child, so constraints on subclass children
        // survive unless they are overridden below.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // MATCH_CONSTRAINT lets the chain, not the text, decide the input's width.
        set.constrainWidth(R.id.title_input_layout_input, ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(R.id.title_input_layout_input, ConstraintSet.WRAP_CONTENT);
        set.constrainWidth(R.id.image_view1, ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(R.id.image_view1, ConstraintSet.WRAP_CONTENT);
        if (orientation == LinearLayout.HORIZONTAL) {
            set.constrainWidth(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            set.constrainMinWidth(R.id.title_input_layout_title, minTitleWidth);
            set.constrainMaxWidth(R.id.title_input_layout_title, maxTitleWidth);
            // Weights 0, 1 and 0 give all spare width to the input, while the title and icon keep
            // their wrapped size.
            set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{R.id.title_input_layout_title, R.id.title_input_layout_input, R.id.image_view1},
                    new float[]{0, 1, 0}, ConstraintSet.CHAIN_SPREAD);
            set.centerVertically(R.id.title_input_layout_title, ConstraintSet.PARENT_ID);
            set.centerVertically(R.id.title_input_layout_input, ConstraintSet.PARENT_ID);
            set.centerVertically(R.id.image_view1, ConstraintSet.PARENT_ID);
            set.setMargin(R.id.title_input_layout_input, ConstraintSet.LEFT, contentMargin);
        } else {
            set.constrainWidth(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            set.constrainMinWidth(R.id.title_input_layout_title, -1);
            set.constrainMaxWidth(R.id.title_input_layout_title, -1);
            set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    new int[]{R.id.title_input_layout_input, R.id.image_view1},
                    new float[]{1, 0}, ConstraintSet.CHAIN_SPREAD);
            // Places the title above the input, with both held between the top and bottom of the
            // parent.
            set.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    new int[]{R.id.title_input_layout_title, R.id.title_input_layout_input},
                    new float[]{0, 0}, ConstraintSet.CHAIN_SPREAD);
            // Centres the icon on the input row, not on the full height.
            set.centerVertically(R.id.image_view1, R.id.title_input_layout_input);
            set.setMargin(R.id.title_input_layout_input, ConstraintSet.TOP, contentMargin);
            // clone copies the constraints already applied, so after a switch from horizontal the
            // title's right link and the input's left margin from that chain are undone here.
            set.clear(R.id.title_input_layout_title, ConstraintSet.RIGHT);
            set.setMargin(R.id.title_input_layout_input, ConstraintSet.LEFT, 0);
        }
        set.applyTo(this);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        applyConstraints();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * A new text clears the stored error and tells the hosting activity, which re-checks its
     * submit button in onContentChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Any edit makes an earlier validation error stale, so it is dropped before the tip is
        // refreshed.
        ViewTags.clearTag(this);
        if (editTextListener != null) {
            // Reads through getInputText, so a subclass override such as the upper-casing one
            // shapes what the listener gets.
            editTextListener.onContentChanged(getInputText().toString());
        }
        // Runs after clearTag so that the tip reflects the cleared state.
        refreshBottomTip();
        AppCompatActivity activity = getAirActivity();
        // Skipped in the layout editor and when no activity is found.
        if (!isInEditMode() && activity != null) {
            activity.onContentChanged();
        }
    }

    public void setAirEditTextListener(AirEditTextListener airEditTextListener) {
        this.editTextListener = airEditTextListener;
    }

    public void setShowBottomTip(boolean showBottomTip) {
        this.showBottomTip = showBottomTip;
        // The tip view is built and constrained only once; later calls just toggle its visibility
        // through refreshBottomTip.
        if (showBottomTip && bottomTipView == null) {
            bottomTipView = new AppCompatTextView(getContext());
            bottomTipView.setId(R.id.tipView);
            bottomTipView.setTextSize(12.0f);
            bottomTipView.setTextColor(Color.parseColor("#DF3736"));
            addView(bottomTipView);
            ConstraintSet set = new ConstraintSet();
            set.clone(this);
            set.constrainWidth(R.id.tipView, ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(R.id.tipView, ConstraintSet.WRAP_CONTENT);
            set.connect(R.id.tipView, ConstraintSet.TOP, R.id.title_input_layout_input, ConstraintSet.BOTTOM);
            set.connect(R.id.tipView, ConstraintSet.LEFT, R.id.title_input_layout_input, ConstraintSet.LEFT);
            set.applyTo(this);
        }
        refreshBottomTip();
    }

    private void refreshBottomTip() {
        if (bottomTipView != null) {
            String tip = ViewTags.getTagText(this);
            bottomTipView.setText(tip);
            // Visible only while the tip is switched on and an error text is stored; otherwise it
            // is GONE and takes no space.
            bottomTipView.setVisibility(showBottomTip && StringUtils.isNotEmpty(tip) ? VISIBLE : GONE);
        }
    }

    public void setBottomLineHeight(float bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
        // postInvalidate lets these setters be called from any thread.
        postInvalidate();
    }

    public void setBottomLineColor(int color) {
        this.bottomLineColor = color;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bottomLineHeight > 0) {
            if (paint == null) {
                paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
            }
            paint.setStrokeWidth(bottomLineHeight);
            paint.setColor(bottomLineColor);
            // The stroke is centred on y, so half the height keeps it inside the view.
            float y = getHeight() - bottomLineHeight / 2f;
            // Example: with a height of 100 and a 2 px line, y is 99 and the stroke fills 98 to
            // 100.
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        }
    }

    /**
     * Sets the current text again, so that changed filters and formatting apply to it.
     */
    protected void refreshInputState() {
        CharSequence text = inputView.getText();
        // An empty input is left as it is, so no change event fires for it.
        if (!TextUtils.isEmpty(text)) {
            // setText runs the input filters on the text again and fires afterTextChanged, which
            // also clears the stored error.
            inputView.setText(text.toString());
            // setText leaves the cursor at the start, so it is moved back to the end.
            moveCursorToEnd();
        }
    }

    /**
     * A child left of the input (an area code, say) was clicked.
     */
    protected void notifyChildClicked() {
        trackLeftKeyEvent();
    }

    /**
     * A button right of the input was clicked.
     */
    protected void onActionButtonPressed() {
        trackRightKeyEvent();
    }

    public void moveCursorToEnd() {
        // Null text counts as length 0.
        inputView.setSelection(inputView.getText() == null ? 0 : inputView.getText().length());
    }

    public AppCompatEditText getInputView() {
        return inputView;
    }

    public AppCompatTextView getTitleView() {
        return titleView;
    }

    public AppCompatImageView getRightView() {
        return rightView;
    }

    public CharSequence getInputText() {
        // Never returns null: a missing editable reads as an empty string, so callers can call
        // length and toString on the result.
        return inputView.getText() == null ? "" : inputView.getText();
    }

    public String getInputTextString() {
        return getInputText().toString();
    }

    public void setInputText(CharSequence charSequence) {
        inputView.setText(charSequence);
    }

    public void setInputHintText(CharSequence hint) {
        inputView.setHint(hint);
    }

    public void setInputHintText(@StringRes int hint) {
        inputView.setHint(hint);
    }

    /**
     * The error shown for an empty input; without one set, the hint or else the title is used.
     */
    public String getInputErrorHint() {
        // Example: with no error hint set and an input hint of "Enter name", that hint is
        // returned. The title is read without its asterisk.
        if (StringUtils.isNotEmpty(inputErrorHint)) {
            return inputErrorHint;
        }
        if (!TextUtils.isEmpty(inputView.getHint())) {
            return inputView.getHint().toString();
        }
        return titleText == null ? "" : titleText.toString();
    }

    public void clearInput() {
        // Fires afterTextChanged like any other edit, which clears the stored error.
        setInputText("");
    }

    public void setInputErrorHint(String inputErrorHint) {
        this.inputErrorHint = inputErrorHint;
    }

    public CharSequence getTitleText() {
        return titleText;
    }

    public void setTitleText(@StringRes int title) {
        // Resolved with getText so that styled resource text keeps its spans.
        setTitleText(getContext().getText(title));
    }

    /**
     * titleText keeps the text without the asterisk, so that setRequired can re-render it.
     */
    public void setTitleText(CharSequence title) {
        titleText = title;
        if (required) {
            // The red asterisk comes before the title, so "Name" renders as "*Name".
            SpannableStringBuilder builder = SpannedTextFactory.create("*").setForegroundColor(Color.parseColor("#DF3736")).setText(title).build();
            titleView.setText(builder);
        } else {
            titleView.setText(title);
        }
    }

    public void setRequired(boolean required) {
        this.required = required;
        // Re-renders the stored plain title so that the asterisk appears or disappears at once.
        setTitleText(titleText);
    }

    public void setRightIcon(Drawable rightIcon) {
        if (rightIcon != null) {
            rightView.setVisibility(VISIBLE);
            rightView.setImageDrawable(rightIcon);
        } else {
            // A null icon hides the view with GONE, so the horizontal chain gives its width to the
            // input.
            rightView.setVisibility(GONE);
        }
    }

    /**
     * A row that can't be edited still shows its text but takes no input or focus.
     */
    public void setCanEdit(boolean canEdit) {
        // The enabled state and both focus flags move together, so the field can neither be edited
        // nor take focus.
        inputView.setEnabled(canEdit);
        inputView.setFocusable(canEdit);
        inputView.setFocusableInTouchMode(canEdit);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Unlike setCanEdit, this also disables the row and the icon, and leaves focusability as
        // it was.
        inputView.setEnabled(enabled);
        rightView.setEnabled(enabled);
    }

    /**
     * Empty input fails with the error hint; subclasses check the format of filled input.
     */
    public boolean validate() {
        // Stores the error hint as the tag unless the row is filled; showError and the tip line
        // read this tag.
        ViewTags.setTagTextUnless(this, isFilled(), getInputErrorHint());
        return isFilled();
    }

    @Override
    public boolean isValid() {
        // isValid, isInputValid and isVerified all run validate, so each call also rewrites the
        // stored error.
        return validate();
    }

    public boolean isInputValid() {
        return isValid();
    }

    public boolean isVerified() {
        return validate();
    }

    /**
     * An optional row is checked only once something is typed into it.
     */
    public boolean needsValidation() {
        // Example: an optional, empty row returns false and is skipped; typing one char makes it
        // return true.
        return required || isFilled();
    }

    @Override
    public boolean isFilled() {
        // Reads through getInputText, so a subclass override of that method decides what counts as
        // filled.
        return !StringUtils.isEmptyOrNull(getInputText());
    }

    public boolean hasInput() {
        // hasInput, hasInputText and isInputComplete are plain aliases of isFilled.
        return isFilled();
    }

    public boolean hasInputText() {
        return isFilled();
    }

    public boolean isInputComplete() {
        return isFilled();
    }

    @Override
    public void showError() {
        String error = ViewTags.getTagText(this);
        // With the tip line on, an empty stored error shows nothing; only the toast path falls
        // back to the error hint.
        if (showBottomTip) {
            refreshBottomTip();
        } else {
            ToastUtils.showToast(StringUtils.isNotEmpty(error) ? error : getInputErrorHint());
        }
    }
}
