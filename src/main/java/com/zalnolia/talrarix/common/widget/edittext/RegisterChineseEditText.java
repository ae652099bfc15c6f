/*
 * A name input that keeps its own upper-cased copy of the entered text and accepts only values
 * ViewUtils.isChinese approves. afterTextChanged upper-cases each edit and stores it in text when
 * it is accepted or empty; otherwise it puts the last accepted value back. It then notifies the
 * AirEditTextListener. When focus is lost and the stored value is valid, it is converted to pinyin
 * and handed to the AirNameFillListener with focusFieldId. getContentText and hasContent read the
 * stored copy, not the field.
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;
import listener.AirNameFillListener;
import app.view2.FlagView;

public class RegisterChineseEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    private String eventName;
    private AirNameFillListener focusChangeListener;
    private AirEditTextListener airEditTextListener;
    /**
     * Identifies this field to the AirNameFillListener. It is taken from the attributes and is 0
     * when missing.
     */
    private int focusFieldId;
    private boolean chineseOnly;
    /**
     * Last accepted value in upper case, or empty. The field itself may still show the case that
     * was typed.
     */
    private String text = "";

    public RegisterChineseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public RegisterChineseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Both branches check with ViewUtils.isChinese, so chineseOnly changes nothing here.
     */
    private boolean isValid(String text) {
        if (chineseOnly) {
            return ViewUtils.isChinese(text);
        } else {
            return ViewUtils.isChinese(text);
        }
    }

    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(text);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Validation runs on the upper-cased text, and only this copy is stored. If "ab" is typed
        // and accepted, the field keeps showing "ab" while getContentText returns "AB".
        String upperText = editable.toString().toUpperCase();
        if (upperText.length() >= 1 && !isValid(upperText)) {
            // The restore re-enters afterTextChanged with the stored upper-case value. A
            // lower-case entry accepted earlier therefore comes back upper-cased after a rejected
            // edit, and the listener is notified for both passes.
            ed_edit_text_content.setText(this.text);
            ed_edit_text_content.setSelection(this.text.length());
        } else {
            text = upperText;
        }
        if (airEditTextListener != null) {
            airEditTextListener.onContentChanged("");
        }
    }

    public String getContentText() {
        return text;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        if (focus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!TextHelper.isBlankOrNull(eventName)) {
                AnalyticsUtils.trackEventAsync(eventName);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
            // Nothing is sent when isValid rejects the stored value, so the fill listener only
            // receives pinyin for accepted text.
            if (focusChangeListener != null && isValid(text)) {
                String value = ViewUtils.toPinyin(text);
                focusChangeListener.onFocusLost(focusFieldId, value);
            }
        }
    }

    public void setAirEditTextListener(AirEditTextListener l) {
        this.airEditTextListener = l;
    }

    /**
     * afterTextChanged handles the value as it handles typed input.
     */
    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    /**
     * Changes only the inner field and its text colour. super.setEnabled is not called, so this
     * layout's own enabled state stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        ed_edit_text_content.setEnabled(enabled);
        if (enabled) {
            ed_edit_text_content.setTextColor(ContextCompat.getColor(getContext(), 2131100215));
        } else {
            ed_edit_text_content.setTextColor(ContextCompat.getColor(getContext(), 2131100231));
        }
    }

    public void setFocusChangeListener(AirNameFillListener l) {
        this.focusChangeListener = l;
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560271, this);
        ButterKnife.bind(this, view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        chineseOnly = typedArray.getBoolean(31, false);
        String hintText = typedArray.getString(20);
        focusFieldId = typedArray.getInteger(52, 0);
        typedArray.recycle();

        if (!TextHelper.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }

        if (!TextHelper.isBlankOrNull(title)) {
            // The title attribute is parsed as HTML, so markup in it is rendered.
            tv_title.setText(Html.fromHtml(title));
        }

        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);

        // Caps the field at 200 characters. The filter applies to setContentText as well as
        // typing.
        InputFilter[] inputFilter = {new InputFilter.LengthFilter(200)};
        ed_edit_text_content.setFilters(inputFilter);

        // A transformation method alters only what the field displays, so text and getContentText
        // are unaffected by it.
        FlagView myTransformation = new FlagView(true);
        ed_edit_text_content.setTransformationMethod(myTransformation);

        typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventName = typedArray.getString(0);
        typedArray.recycle();
    }
}
