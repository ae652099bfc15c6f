/*
 * Shows a single field that accepts either a phone number or an email address, with a title, an
 * error line and a focus analytics event. init inflates and binds the layout, reads the title,
 * hint and event name from XML, and caps input at 200 characters. It also registers the component
 * itself as focus and text listener. getErrorContent decides validity: isValid only computes it,
 * showError only displays it, and checkValid does both and returns the result.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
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

public class AirPhoneEmailEditText extends ConstraintLayout
        implements View.OnFocusChangeListener, TextWatcher, Validatable {

    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;

    /**
     * Read from the KeyEventLayout attributes; blank or null means focus reports nothing.
     */
    private String eventName;
    private AirEditTextListener listener;

    public AirPhoneEmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AirPhoneEmailEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /*
     * 获取错误信息
     * */
    private String getErrorContent() {
        //错误信息文案
        String errTip = "";
        //要校验的手机号或邮箱
        String email = ed_edit_text_content.getText().toString();
        // The text passes if either check accepts it: a phone length judged for code "86", or an
        // email form. This reads the raw text while getContentText trims, so surrounding spaces
        // reach both checks.
        if (ValidationUtils.isValidPhoneLength("86", email)
                || ValidationUtils.isEmail(email)) {
            return errTip;
        } else {
            errTip = getContext().getString(2131823728);
        }
        return errTip;
    }

    /**
     * Non-empty messages set ERROR on the underline. The empty string resets it to NO_FOCUS and
     * empties the tip.
     */
    private void setErrorTip(String s) {
        if (!"".equals(s)) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        tv_error_tip.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener receives an empty string on every edit, including setContentText, so it
        // must fetch the value itself.
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    public boolean checkValid() {
        String errorContent = getErrorContent();
        setErrorTip(errorContent);
        return TextHelper.isBlankOrNull(errorContent);
    }

    @Override
    public boolean isFilled() {
        // Uses the trimmed text, so input of only spaces counts as not filled.
        return !TextHelper.isBlankOrNull(getContentText());
    }

    @Override
    public boolean isValid() {
        // Pure check: the tip and underline are left as they are.
        return TextHelper.isBlankOrNull(getErrorContent());
    }

    @Override
    public void showError() {
        setErrorTip(getErrorContent());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString().trim();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            // Gaining focus empties any error text while the underline switches to FOCUS. Losing
            // focus does not revalidate.
            tv_error_tip.setText("");
            if (!TextHelper.isBlankOrNull(eventName)) {
                AnalyticsUtils.trackEventAsync(eventName);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    public void init(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(2131560292, this);
        // Binding must come before any use of the child fields, which are null until then.
        // Attribute values are copied out before the TypedArray is recycled.
        ButterKnife.bind(this, v);
        //关联属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = a.getString(50);
        String etHint = a.getString(20);
        a.recycle();
        //赋值
        if (!TextHelper.isBlankOrNull(etHint)) {
            ed_edit_text_content.setHint(etHint);
        }
        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        // setFilters replaces any filters from the layout. The 200-character cap applies to
        // setContentText as well as to typing.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        TypedArray keyAray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventName = keyAray.getString(0);
        keyAray.recycle();
    }

}
