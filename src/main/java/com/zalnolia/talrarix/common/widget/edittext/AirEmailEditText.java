/*
 * A labelled email input field that limits which characters can be typed, checks the text as an
 * email address, and shows an error message with a coloured underline. Both constructors call
 * initAttributes, which reads the XML title, hint, required flag, underline visibility and
 * analytics event name. getErrorContent builds the error message and setErrorTip displays it.
 * validate and showError display the result, while isValid and isFilled only report it. Focus
 * changes recolour the underline, clear the tip and re-apply the underline visibility chosen in
 * XML.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

public class AirEmailEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher,
        Validatable {

    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;

    /**
     * Whether blank input counts as an error. It is set from XML (default true) or by
     * setTextRequest, and is read on every later validation.
     */
    private boolean textRequired = true;
    /**
     * Chosen in XML and applied by updateBottomLine. setErrorTip can still show the line until the
     * next focus change.
     */
    private boolean showBottomLine = true;
    private AirEditTextListener listener;
    /**
     * Analytics event sent each time the field gains focus; when it is null or blank, nothing is
     * sent.
     */
    private String eventName;

    public AirEmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AirEmailEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Returns the error message for the raw, untrimmed text, or an empty string when there is no
     * error. Blank text gives the required message only when textRequired is set; otherwise it
     * passes without any email check. Non-blank text that ValidationUtils.isEmail rejects gives
     * the email error. Example: empty text with textRequired false gives "".
     */
    private String getErrorContent() {
        String content = ed_edit_text_content.getText().toString();
        if (StringUtils2.isBlankOrNull(content)) {
            if (textRequired) {
                return getContext().getString(R.string.errors_is_required);
            }
            return "";
        }
        if (!ValidationUtils.isEmail(content)) {
            content = getContext().getString(R.string.error_email);
            return content;
        }
        return "";
    }

    public void updateBottomLine() {
        if (!showBottomLine) {
            line_edit_text_bottom.setVisibility(INVISIBLE);
        } else {
            line_edit_text_bottom.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the current error, or clears it, and returns true only when there is none. For
     * example, empty text in a required field shows the required message and returns false.
     */
    public boolean validate() {
        String error = getErrorContent();
        setErrorTip(error);
        return StringUtils2.isBlankOrNull(error);
    }

    @Override
    public boolean isFilled() {
        return hasInput();
    }

    /**
     * Reports validity without touching the error tip or the underline.
     */
    @Override
    public boolean isValid() {
        return StringUtils2.isBlankOrNull(getErrorContent());
    }

    @Override
    public void showError() {
        setErrorTip(getErrorContent());
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString().trim();
    }

    /**
     * Gaining focus sets the focus colour and clears the tip text, so any shown error disappears
     * until the next validation. updateBottomLine runs on every change, so a line that setErrorTip
     * made visible is hidden again when showBottomLine is false.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            tv_error_tip.setText("");
            if (!StringUtils2.isBlankOrNull(eventName)) {
                AnalyticsTracker.trackEventAsync(eventName);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        updateBottomLine();
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    public void setContentText(String contentText) {
        ed_edit_text_content.setText(contentText);
    }

    public void setEditEnable(boolean enable) {
        ed_edit_text_content.setEnabled(enable);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (listener != null) {
            listener.onContentChanged(editable.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * A non-empty message colours the line as an error and forces it visible, even when
     * showBottomLine is false. An empty message resets the unfocused colour without changing
     * visibility.
     */
    public void setErrorTip(String text) {
        if (!"".equals(text)) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
            line_edit_text_bottom.setVisibility(VISIBLE);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        tv_error_tip.setText(text);

    }

    public void setHintString(String hintText) {
        ed_edit_text_content.setHint(hintText);
    }

    /**
     * Only changes textRequired; the current tip is not refreshed until validate or showError
     * runs.
     */
    public void setTextRequest(boolean isRequest) {
        textRequired = isRequest;
    }

    public void setTitleText(String titleText) {
        tv_title.setText(titleText);
    }

    /**
     * Inflation must come before ButterKnife.bind so the bound views exist. The AirEditText
     * attributes are recycled before the views are changed, and the KeyEventLayout ones are read
     * through a second obtainStyledAttributes.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_air_email_edittext, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleText = typedArray.getString(R.styleable.AirEditText_edit_text_title);
        String hintText = typedArray.getString(R.styleable.AirEditText_edit_text_hint);

        // 默认必填
        textRequired = typedArray.getBoolean(R.styleable.AirEditText_edit_text_require, true);
        showBottomLine = typedArray.getBoolean(R.styleable.AirEditText_show_bottom_line, true);
        typedArray.recycle();

        if (!StringUtils2.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }
        if (!StringUtils2.isBlankOrNull(titleText)) {
            tv_title.setText(Html.fromHtml(titleText));
        }
        updateBottomLine();
        // Typed characters are limited to ASCII letters, digits and @ . - _, and the LengthFilter
        // cuts input at 200 characters.
        ed_edit_text_content.setKeyListener(DigitsKeyListener
                .getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@.-_"));
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        // setRawInputType asks for the email keyboard but keeps the key listener set above, so the
        // character limit still holds.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventName = typedArray.getString(R.styleable.KeyEventLayout_eventName);
        typedArray.recycle();
    }

    /**
     * True when the trimmed text is non-blank, or whenever input is optional. Unlike
     * getErrorContent, this does not check the email format.
     */
    public boolean hasInput() {
        return !StringUtils2.isBlankOrNull(getContentText()) || !textRequired;
    }

}
