/*
 * A form field made of a title, a multi-line text input and an underline view, configured from XML
 * attributes. init inflates and binds the layout. It then reads the title, hint, editability,
 * maximum length and allowed characters from the AirEditText styleable, and an analytics event id
 * from KeyEventLayout. The view registers itself as the input's focus and text listener. A focus
 * change recolors the underline and, when an event id is present, reports it to AnalyticsTracker.
 * A text change or a setContentText call notifies the optional AirEditTextListener.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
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
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;

public class AirMultilineEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /*行为统计*/
    private String keyEvent;
    /**
     * Optional listener that is told about content changes. It stays null until
     * setAirEditTextListener is called, and changes made before then are not reported.
     */
    private AirEditTextListener listener;

    /**
     * Both constructors call init.
     */
    public AirMultilineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AirMultilineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Inflation attaches the layout to this view, and binding has to happen before any bound
        // field below is used, or those fields stay null.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131560282, this));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hint = typedArray.getString(20);
        boolean isCanInput = typedArray.getBoolean(14, true);
        // Without the attribute, input is capped at 200 characters; editability defaults to true,
        // so the field is disabled only when the attribute says false.
        int maxLength = typedArray.getInteger(38, 200);
        String digit = typedArray.getString(10);
        typedArray.recycle();
        if (!StringUtils2.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        if (!isCanInput) {
            ed_edit_text_content.setEnabled(false);
        }
        if (!StringUtils2.isBlankOrNull(digit)) {
            // When a digits string is given, only those characters can be typed, and this replaces
            // the input's existing key listener.
            ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(digit));
        }
        // setFilters replaces any filters already on the input, so this length filter is the only
        // one left.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        ed_edit_text_content.setRawInputType(32);
        //获取布局事件id
        TypedArray eleTypedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = eleTypedArray.getString(0);
        eleTypedArray.recycle();
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            //行为统计获得焦点
            if (!StringUtils2.isBlankOrNull(keyEvent))
                AnalyticsTracker.trackEventAsync(keyEvent);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener receives an empty string rather than the text, so it has to call
        // getContentText if it needs the value.
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    /**
     * The emptiness rule is delegated to StringUtils2.isBlankOrNull on the current text.
     */
    public boolean hasContent() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    /**
     * setText also triggers afterTextChanged, so a registered listener is notified once from there
     * and once more below.
     */
    public void setContentText(String phone) {
        ed_edit_text_content.setText(phone);
        if (listener != null) {
            listener.onContentChanged("");
        }
    }
}
