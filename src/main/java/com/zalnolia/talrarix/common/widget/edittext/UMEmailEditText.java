/*
 * An email input with a title, bottom line and error text, usable through the Validatable
 * interface. initView limits typed keys to letters, digits and @.-_, caps the length at 200 and
 * sets an email keyboard. getErrorContent holds the single check: an empty string means valid;
 * otherwise it holds one message for blank input and another for text ValidationUtils.isEmail
 * rejects. validate and showError pass that message to setErrorTip, which writes it and colours
 * the line, while isValid only tests it. Gaining focus clears the message and sends the event name
 * to AnalyticsUtils.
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
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

public class UMEmailEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher, Validatable {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;
    private AirEditTextListener airEditTextListener;
    private String eventName;

    public UMEmailEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public UMEmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (airEditTextListener != null) {
            airEditTextListener.onContentChanged("");
        }
    }

    /**
     * Shows the current error or clears it, and returns true only when there is none. isValid runs
     * the same test without touching the view.
     */
    public boolean validate() {
        String strError = getErrorContent();
        setErrorTip(strError);
        return TextHelper.isBlankOrNull(strError);
    }

    @Override
    public boolean isFilled() {
        return hasContent();
    }

    @Override
    public boolean isValid() {
        return TextHelper.isBlankOrNull(getErrorContent());
    }

    @Override
    public void showError() {
        setErrorTip(getErrorContent());
    }

    public String getContentText() {
        // This value is trimmed, while getErrorContent checks the untrimmed text. With surrounding
        // whitespace, hasContent and validation therefore read different values.
        return ed_edit_text_content.getText().toString().trim();
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        if (focus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            // Only the message is cleared here; the line colour switches to FOCUS as on any focus
            // gain.
            tv_error_tip.setText("");
            if (!TextHelper.isBlankOrNull(eventName)) {
                AnalyticsUtils.trackEventAsync(eventName);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AirEditTextListener l) {
        this.airEditTextListener = l;
    }

    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560278, this);
        ButterKnife.bind(this, view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hintText = typedArray.getString(20);
        // Defaults to true, so the field is disabled only when the attribute is explicitly false.
        boolean enabled = typedArray.getBoolean(14, true);
        typedArray.recycle();

        if (!TextHelper.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }

        if (!enabled) {
            ed_edit_text_content.setEnabled(false);
        }

        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }

        String digit = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@.-_";
        // DigitsKeyListener limits keyboard input only. setContentText can still insert other
        // characters, though the 200-character filter applies to it.
        ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(digit));
        InputFilter[] inputFilter = {new InputFilter.LengthFilter(200)};
        ed_edit_text_content.setFilters(inputFilter);

        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);

        // This must follow setKeyListener, which resets the input type from the key listener.
        // setRawInputType keeps the allowed characters and only changes the keyboard.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventName = typedArray.getString(0);
        typedArray.recycle();
    }

    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    private void setErrorTip(String strError) {
        // Any non-empty message colours the line as ERROR. An empty one sets NO_FOCUS even if the
        // field currently has focus.
        if (!"".equals(strError)) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        tv_error_tip.setText(strError);
    }

    private String getErrorContent() {
        String emailNo = ed_edit_text_content.getText().toString();
        String strError = "";
        // Blank input gets its own message before the format check, so ValidationUtils.isEmail
        // only sees non-blank text.
        if (TextHelper.isBlankOrNull(emailNo)) {
            strError = getContext().getString(2131822963);
        } else if (!ValidationUtils.isEmail(emailNo)) {
            strError = getContext().getString(2131821940);
        }
        return strError;
    }
}
