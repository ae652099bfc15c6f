/*
 * A titled single-line input whose title, content field and bottom line are bound by ButterKnife
 * from an inflated layout. initView reads the title, hint, allowed characters, initial content and
 * line height from the AirEditText attributes, then reads an analytics event name from
 * KeyEventLayout. After that, each edit goes through afterTextChanged. When a RexValidator is set,
 * it rolls rejected edits back to lastText, and it then notifies the AirEditTextListener. Focus
 * changes recolour the bottom line, and gaining focus also sends the event name to AnalyticsUtils.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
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
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;
import listener.RexValidator;

/**
 * 单独输入框，无输入错误提示
 */
public class OneSimpleEditText extends ConstraintLayout implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.view_line)
    EditLineView view_line;
    private AirEditTextListener airEditTextListener;
    private RexValidator rexValidator;
    private String eventName;
    /**
     * Last text accepted by rexValidator. It starts empty and is only updated while a validator is
     * set, so if a validator is added after typing, the first rejected edit reverts the field to
     * the empty string.
     */
    private String lastText = "";

    public OneSimpleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public OneSimpleEditText(Context context, AttributeSet attrs) {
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
        // Example with a validator that accepts only digits: lastText is "12", typing "a" gives
        // "12a", isValid fails, and the field is reset to "12" with the cursor at index 2. Empty
        // text skips the validator, so clearing the field is never blocked.
        if (rexValidator != null) {
            String text = editable.toString();
            if (text.length() < 1 || rexValidator.isValid(text)) {
                lastText = text;
            } else {
                // setText re-enters afterTextChanged with lastText, which normally passes as an
                // earlier accepted or empty value. The listener below is therefore notified for
                // both the rejected edit and the restore.
                ed_edit_text_content.setText(lastText);
                ed_edit_text_content.setSelection(lastText.length());
            }
        }
        if (airEditTextListener != null) {
            // The argument is always empty, so a listener has to read the current value through
            // getContentText.
            airEditTextListener.onContentChanged("");
        }
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        if (focus) {
            view_line.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!TextHelper.isBlankOrNull(eventName)) {
                AnalyticsUtils.trackEventAsync(eventName);
            }
        } else {
            view_line.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AirEditTextListener l) {
        this.airEditTextListener = l;
    }

    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    /**
     * Replaces the whole filter array, dropping any filter set earlier on the field. Length
     * filters cap setContentText as well as typing.
     */
    public void setMaxLimit(int limit) {
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(limit)};
        ed_edit_text_content.setFilters(inputFilters);
    }

    public void setRexListener(RexValidator rexValidator) {
        this.rexValidator = rexValidator;
    }

    public void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views to this ConstraintLayout
        // before ButterKnife.bind looks them up.
        View view = LayoutInflater.from(context).inflate(2131560296, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(2131234481);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hintText = typedArray.getString(20);
        String digitString = typedArray.getString(11);
        String content = typedArray.getString(13);
        float lineHeight = typedArray.getDimension(34, 0);
        typedArray.recycle();
        tv_title.setText(title);
        // The initial content is set before this class is added as a text watcher, so it bypasses
        // the validator and the listener.
        ed_edit_text_content.setText(content);

        if (!TextHelper.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }
        if (!TextHelper.isBlankOrNull(digitString)) {
            ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(digitString));
        }

        // This comes after setKeyListener because setting a key listener also resets the input
        // type. setRawInputType changes only the keyboard type and keeps the digit key listener.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // Only a dimension of at least one pixel overrides the layout height; the 0 default keeps
        // it. The cast truncates, so 2.6 becomes 2.
        if (lineHeight >= 1) {
            view_line.getLayoutParams().height = (int) lineHeight;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        ed_edit_text_content.addTextChangedListener(this);
        ed_edit_text_content.setOnFocusChangeListener(this);

        // The analytics name comes from a separate styleable, so the same attrs are read a second
        // time.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventName = typedArray.getString(0);
        typedArray.recycle();
    }

    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }
}
