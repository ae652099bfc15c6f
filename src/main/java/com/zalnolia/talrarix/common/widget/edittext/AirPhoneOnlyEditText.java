/*
 * A digits-only phone input made of a title, a text field, an underline and an error label,
 * inflated into this ConstraintLayout. init reads the title, hint and required flag from the
 * AirEditText attributes, limits input to 30 digits, and registers this view as the field's focus
 * and text listener. getErrorContent is the one check behind validate, isValid and showError. It
 * flags an empty field only when required is set, and otherwise tests the length under the "86"
 * rule. Focus changes recolor the underline and log an analytics event named by the KeyEventLayout
 * attribute.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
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

public class AirPhoneOnlyEditText extends
        ConstraintLayout
        implements View.OnFocusChangeListener,
        TextWatcher,
        Validatable {

    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AirEditTextListener listener;
    private boolean required = true;

    private String tipText;

    public AirPhoneOnlyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public AirPhoneOnlyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * A non-empty message paints the underline in the error color, and an empty string restores
     * the unfocused color, so passing "" clears the error state along with the label.
     */
    private void setErrorTip(String errorTip) {
        if (!"".equals(errorTip)) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        } else {
            // 默认
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        tv_error_tip.setText(errorTip);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Listeners receive an empty string rather than the new text, so they learn only that the
        // content changed and must call getContentText to read it.
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    /**
     * Shows the current error, or clears it, and returns true only when there is none; isValid
     * gives the same answer without touching the UI.
     */
    public boolean validate() {
        String errorContent = getErrorContent();
        setErrorTip(errorContent);
        return TextHelper.isBlankOrNull(errorContent);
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
        return ed_edit_text_content.getText().toString();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus hides the error message and overrides the error color with the focus
        // color; the message comes back only on the next validate or showError.
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            tv_error_tip.setText("");
            if (!TextHelper.isBlankOrNull(tipText)) {
                AnalyticsUtils.trackEventAsync(tipText);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    public void setContentText(String content) {
        ed_edit_text_content.setText(content);
    }

    public void init(Context context, AttributeSet attrs) {
        View layout = LayoutInflater.from(context).inflate(2131560291, this);
        ButterKnife.bind(this, layout);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = ta.getString(50);
        String hint = ta.getString(20);
        // required defaults to true when the attribute is absent, so the field must be filled
        // unless the layout turns that off.
        required = ta.getBoolean(46, true);
        ta.recycle();

        if (!TextHelper.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        // The number keyboard plus a 30-character length filter cut off longer typed or pasted
        // input.
        ed_edit_text_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);

        // tipText comes from a second styleable set; when it is missing or blank, focus changes
        // log nothing.
        TypedArray keyEventTa = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        tipText = keyEventTa.getString(0);
        keyEventTa.recycle();
    }

    public boolean hasContent() {
        // Example: with required false and an empty field, this is !true || true, which is true.
        return !TextHelper.isBlankOrNull(getContentText()) || !required;
    }

    private String getErrorContent() {
        String content = ed_edit_text_content.getText().toString();
        // Blank input with required false returns "" and so counts as valid; the length check runs
        // only on non-blank content.
        if (TextHelper.isBlankOrNull(content)) {
            return required ? getContext().getString(2131823683) : "";
        }
        // The length rule is always applied with the fixed "86" code, whatever number is entered.
        if (!ValidationUtils.isValidPhoneLength("86", content)) {
            return getContext().getString(2131823517);
        }
        return "";
    }
}
