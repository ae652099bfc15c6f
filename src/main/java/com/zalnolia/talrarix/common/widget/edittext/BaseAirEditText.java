/*
 * Shared edit-field row built from the AirEditText attributes. init inflates the layout, reads the
 * title, hint, front and after labels, icons, length limit, counter, masking and default message,
 * then connects the field's text and focus callbacks to this view. Each edit passes through
 * afterTextChanged, which clears any error, updates the counter, sends the text to a
 * TextChangeListener and then calls onEditableChanged. hasError links setErrorText and
 * onFocusChange, so the underline keeps its ERROR color until an empty error text or an edit
 * clears it. Taps on the front and after labels reach the subclass together with listenerId.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import app.textinput.TextFieldCallback;
import app.view2.FlagView;

/**
 * Base for edit fields built from the AirEditText attributes. Subclasses handle the front and
 * after view clicks (onFrontViewClick, onAfterViewClick) and the TextFieldCallback members.
 */
public abstract class BaseAirEditText extends ConstraintLayout implements TextWatcher, View.OnFocusChangeListener
        , TextFieldCallback {

    protected EditTextField contentField;
    protected TextView frontTextView;
    protected TextView afterTextView;
    private TextView titleView;
    private TextView errorView;
    private TextView counterView;
    private EditLineView lineView;

    private Context context;
    private boolean showCounter;
    /**
     * Counter text pattern: current length, then maxLength. For example, 3 characters with
     * maxLength 20 gives "3/20".
     */
    private String counterFormat = "%1$d/%2$d";
    /**
     * When set, the field displays its text through FlagView(true), and getContentText returns the
     * text in upper case.
     */
    private boolean maskContent;
    /**
     * Message shown in the error view while no error is set; it becomes an empty string when the
     * attribute is missing.
     */
    private String defaultError;

    protected MenuButtonListener menuListener;

    private int maxLength;
    /**
     * Passed to every callback so that one listener can tell several fields apart.
     */
    public int listenerId;
    protected String hint;
    protected String afterHint;
    /**
     * When true, the after background attribute is not applied, and a tap on the after label is
     * ignored while the label is selected.
     */
    protected boolean afterSelectable = false;

    private boolean hintEnabled = true;
    private boolean hasError = false;

    public BaseAirEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseAirEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(2131559258, this);
        counterView = view.findViewById(R.id.text_air_edit_counter);
        titleView = view.findViewById(R.id.TextInputLayout_title);
        contentField = view.findViewById(R.id.EditTextField_content);
        frontTextView = view.findViewById(R.id.TextInputLayout_front);
        afterTextView = view.findViewById(R.id.TextInputLayout_after);
        lineView = view.findViewById(R.id.line_edit_text_bottom);
        errorView = view.findViewById(R.id.TextInputLayout_error);

        // maxLength only feeds the counter text; the input filter below uses the separate length
        // value.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String mTitle = ta.getString(50);
        showCounter = ta.getBoolean(8, false);
        maxLength = ta.getInt(38, 0);
        hint = ta.getString(20);
        int frontIcon = ta.getResourceId(17, -1);
        int afterBackground = ta.getResourceId(0, 0);
        int afterIcon = ta.getResourceId(1, -1);
        int length = ta.getInteger(40, -1);
        String mFront = ta.getString(18);
        afterHint = ta.getString(2);
        ta.getString(13);
        listenerId = ta.getInteger(52, 0);
        afterSelectable = ta.getBoolean(19, false);
        maskContent = ta.getBoolean(54, false);
        defaultError = ta.getString(53);
        // The text size defaults to 16dp converted to pixels and is applied in pixel units below,
        // so it is not scaled a second time.
        float titleSize = ta.getDimension(3, DensityUtils2.dpToPx(context, 16.0F));
        // Must run before recycle, because a recycled TypedArray may no longer be read.
        applyAttributes(context, ta, attrs);
        ta.recycle();

        // A default message puts the error view into its normal color from the start.
        if (!TextHelper.isBlankOrNull(defaultError)) {
            errorView.setText(defaultError);
            errorView.setTextColor(ContextCompat.getColor(getContext(), 2131100269));
            this.hintEnabled = false;
        } else {
            defaultError = "";
        }
        contentField.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        // Only a positive length installs a filter; the default of -1 adds none.
        if (length > 0) {
            contentField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        contentField.setOnFocusChangeListener(this);
        contentField.addTextChangedListener(this);

        setAfterText(afterHint, afterIcon);
        // afterBackground defaults to 0, and setBackgroundResource(0) removes any background.
        if (!afterSelectable) afterTextView.setBackgroundResource(afterBackground);
        setFrontTextAndIcon(mFront, frontIcon);
        setHint(hint);
        setTitle(mTitle);

        if (showCounter) counterView.setVisibility(VISIBLE);
        if (maskContent) contentField.setTransformationMethod(new FlagView(true));
    }

    public void setMenuButtonClickLis(MenuButtonListener l) {
        this.menuListener = l;
    }

    /**
     * Text that TextHelper.isBlankOrNull accepts becomes empty. setText runs afterTextChanged,
     * which clears any error, and then the cursor is moved to the end.
     */
    public void setContentText(String text) {
        if (TextHelper.isBlankOrNull(text)) {
            text = "";
        }
        contentField.setText(text);
        contentField.setSelection(contentField.getText().toString().length());
    }

    /**
     * A non-blank text enters the error state. A blank text acts only while an error is showing:
     * it restores the underline to match the current focus and puts the default message back. A
     * blank text with no error does nothing, so the call made on every edit leaves the default
     * message alone.
     */
    public void setErrorText(String text) {
        if (!TextHelper.isBlankOrNull(text)) {
            errorView.setText(text);
            lineView.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
            hasError = true;
            errorView.setTextColor(ContextCompat.getColor(getContext(), 2131099743));
        } else if (hasError) {
            if (contentField.isFocused()) {
                lineView.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            } else {
                lineView.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
            }
            hasError = false;
            errorView.setText(defaultError);
            errorView.setTextColor(ContextCompat.getColor(getContext(), 2131100269));
        }
    }

    public boolean hasError() {
        return hasError;
    }

    /**
     * The error is cleared before listeners see the text, so a listener that calls setErrorText
     * with a new message keeps that message.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setErrorText("");
        if (showCounter) {
            counterView.setText(String.format(counterFormat, s.length(), maxLength));
        }
        if (menuListener != null && menuListener instanceof TextChangeListener) {
            ((TextChangeListener) menuListener).onTextChange(listenerId, s.toString());
        }
        onEditableChanged(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public String getAfterText() {
        return afterTextView.getText().toString().trim();
    }

    /**
     * Returns the trimmed text. Masked fields are upper-cased with Locale.ROOT so the result does
     * not depend on the device language; for example, " ab1 " becomes "AB1".
     */
    public String getContentText() {
        if (maskContent) {
            return contentField.getText().toString().trim().toUpperCase(Locale.ROOT);
        }
        return contentField.getText().toString().trim();
    }

    public String getFrontText() {
        return frontTextView.getText().toString().trim();
    }

    /**
     * A disabled field always gets NO_FOCUS. Otherwise an error keeps the ERROR color whether
     * focus arrives or leaves.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!contentField.isEnabled()) {
            lineView.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
            return;
        }
        if (hasFocus) {
            if (hasError) {
                lineView.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
            } else {
                lineView.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            }
        } else {
            if (hasError) {
                lineView.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
            } else {
                lineView.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
            }
        }
    }

    /**
     * The icon goes on the right of the front label; -1 and 0 mean no icon and leave any icon
     * already there. Blank text empties the label without hiding it, and the click handler is set
     * in every case.
     */
    public void setFrontTextAndIcon(String text, int drawableRes) {
        if (drawableRes != -1 && drawableRes != 0) {
            frontTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        }
        if (!TextHelper.isBlankOrNull(text)) {
            if (frontTextView.getVisibility() != VISIBLE) frontTextView.setVisibility(VISIBLE);
            setFrontText(text);
        } else {
            frontTextView.setText("");
        }
        frontTextView.setOnClickListener(this::onFrontClick);
    }

    /**
     * The after label is hidden only when it has neither text nor icon; the click handler is
     * attached only when the label is shown.
     */
    public void setAfterText(String text, int drawable) {
        if (TextHelper.isBlankOrNull(text) && (drawable == 0 || drawable == -1)) {
            if (afterTextView.getVisibility() != GONE) {
                afterTextView.setVisibility(GONE);
            }
        } else {
            if (afterTextView.getVisibility() != VISIBLE) {
                afterTextView.setVisibility(VISIBLE);
            }
            setAfterDrawable(drawable);
            afterTextView.setText(StringUtils2.toSafeString(text));
            afterTextView.setOnClickListener(this::onAfterClick);
        }
    }

    /**
     * The after icon goes on the left, and -1 or 0 removes it. A real icon also makes the label
     * visible.
     */
    public void setAfterDrawable(int drawable) {
        if (drawable != -1 && drawable != 0) {
            afterTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
            if (afterTextView.getVisibility() != VISIBLE) afterTextView.setVisibility(VISIBLE);
        } else {
            afterTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void resetAfterBackground() {
        afterTextView.setBackgroundColor(0);
    }

    public void setFrontText(String text) {
        frontTextView.setText(StringUtils2.toSafeString(text));
    }

    public void setHint(String hint) {
        if (!TextHelper.isBlankOrNull(hint)) {
            this.contentField.setHint(hint);
        }
    }

    public void setTitle(String title) {
        if (!TextHelper.isBlankOrNull(title)) {
            this.titleView.setText(Html.fromHtml(title));
        }
    }

    /**
     * Both receive the listenerId of this field.
     */
    protected abstract void onFrontViewClick(int listenerId);

    protected abstract void onAfterViewClick(int listenerId);

    private void onFrontClick(View v) {
        onFrontViewClick(listenerId);
    }

    /**
     * A selectable after label that is already selected ignores taps, so tapping the active choice
     * again does not call onAfterViewClick.
     */
    private void onAfterClick(View v) {
        if (afterSelectable && afterTextView.isSelected()) {
            return;
        }
        onAfterViewClick(listenerId);
    }


    /**
     * Extends MenuButtonListener so it can be stored in menuListener; afterTextChanged checks for
     * this type and passes the untrimmed text of each edit.
     */
    public interface TextChangeListener extends BaseAirEditText.MenuButtonListener {
        void onTextChange(int listenerId, String s);
    }

    public interface MenuButtonListener {
        void onFirstMenuClick(int listenerId);

        void onSecondMenuClick(int listenerId);
    }

}
