/*
 * A labelled text field that accepts only ASCII letters, optionally spaces, and returns its text
 * in upper case. Both constructors call initAttributes, which inflates the layout, binds the views
 * and applies the XML title, hint, space and upper-case options plus the analytics event name.
 * Focus changes recolour the underline and send the event. Every text edit notifies the listener
 * with an empty string, so the receiver reads getContentText for the value.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;
import app.view2.FlagView;

public class AirEnglishEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {

    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AirEditTextListener listener;
    private String eventName;

    public AirEnglishEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AirEnglishEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Upper-cases with Locale.ROOT whatever edit_text_upper_case says, so the result does not
     * depend on the device language; typed "abc" returns "ABC".
     */
    public String getContentText() {
        return ed_edit_text_content.getText().toString().toUpperCase(Locale.ROOT);
    }

    /**
     * Gaining focus sends eventName to AnalyticsTracker when it is set; no error text is cleared
     * here.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!StringUtils2.isBlankOrNull(eventName)) {
                AnalyticsTracker.trackEventAsync(eventName);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    public void setContentText(String contentText) {
        ed_edit_text_content.setText(contentText);
    }

    /**
     * Enables or disables the inner field and switches its text colour between primary and
     * light_text. super.setEnabled is not called, so the layout's own enabled flag stays as it
     * was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        ed_edit_text_content.setEnabled(enabled);
        if (enabled) {
            ed_edit_text_content.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
        } else {
            ed_edit_text_content.setTextColor(ContextCompat.getColor(getContext(), R.color.light_text));
        }
    }

    /**
     * Passes an empty string rather than the edited text; the call only signals that the content
     * changed.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_air_english_edittext, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleText = typedArray.getString(R.styleable.AirEditText_edit_text_title);
        String hintText = typedArray.getString(R.styleable.AirEditText_edit_text_hint);
        // Spaces are off by default and upper-case display is on by default.
        boolean hasSpace = typedArray.getBoolean(R.styleable.AirEditText_edit_text_has_space, false);
        boolean isUpperCase = typedArray.getBoolean(R.styleable.AirEditText_edit_text_upper_case, true);
        typedArray.recycle();

        if (!StringUtils2.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }

        if (!StringUtils2.isBlankOrNull(titleText)) {
            tv_title.setText(Html.fromHtml(titleText));
        }
        // Input longer than 200 characters is cut by this filter.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        // Starts from the 52 ASCII letters. A space is appended only when edit_text_has_space is
        // set, so "New York" can be typed only then.
        String digitsStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        if (hasSpace) {
            digitsStr += " ";
        }
        ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(digitsStr));
        // FlagView is set as a transformation method, which changes only the display; the stored
        // text keeps the case as typed, and getContentText upper-cases it.
        if (isUpperCase) {
            ed_edit_text_content.setTransformationMethod(new FlagView(true));
        }
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        // Asks for the email keyboard variant without replacing the letter-only key listener.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventName = typedArray.getString(R.styleable.KeyEventLayout_eventName);
        typedArray.recycle();
    }

    /**
     * Upper-casing does not change whether text is blank, so this gives the same result as
     * checking the raw text.
     */
    public boolean hasInput() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }

}
