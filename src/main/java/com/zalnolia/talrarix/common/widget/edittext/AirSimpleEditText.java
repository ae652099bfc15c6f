/*
 * A single-line text field with a title and a bottom line, bound by ButterKnife and configured in
 * init from styled attributes. Those attributes set the length limit (default 50), enabled state,
 * upper-case display (on unless turned off), background and line visibility. A second attribute
 * set names an analytics event that is sent each time the field gains focus. Text changes reach
 * the listener only as a signal, and the actual value is read through getContentText.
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

import java.util.Locale;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;
import app.view2.FlagView;

public class AirSimpleEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {
    @BindView(R.id.edit_text_bottom_line)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private AirEditTextListener editListener;
    private boolean upperCase;
    /**
     * Analytics event name from the KeyEventLayout attributes; blank or missing means nothing is
     * tracked.
     */
    private String keyEvent;

    public AirSimpleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editListener != null) {
            // Always passes an empty string, so listeners must call getContentText for the current
            // value.
            editListener.onContentChanged("");
        }
    }

    public String getContentText() {
        String result = ed_edit_text_content.getText().toString();
        // Not trimmed; upper-cased with Locale.ROOT when the display transform is on, so what is
        // returned matches what is shown.
        return upperCase ? result.toUpperCase(Locale.ROOT) : result;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            // Sent on every focus gain, not just the first.
            if (!TextHelper.isBlankOrNull(keyEvent)) AnalyticsUtils.trackEventAsync(keyEvent);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.editListener = listener;
    }

    public void setContentText(String s) {
        ed_edit_text_content.setText(s);
    }

    public void setHintText(String s) {
        ed_edit_text_content.setHint(s);
    }

    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560295, this);
        // Binding must follow the inflate call, since it looks up the views just added to this
        // layout.
        ButterKnife.bind(this, view);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        float line_height = a.getDimension(34, DensityUtils2.dpToPx(getContext(), 1));
        String myTitle = a.getString(50);
        String hint = a.getString(20);
        boolean enabled = a.getBoolean(14, true);
        // Defaults to true, unlike AirRightEditText, so content is upper-cased unless the
        // attribute turns it off.
        upperCase = a.getBoolean(54, true);
        int maxLength = a.getInteger(38, 50);
        int bg_res = a.getResourceId(5, 0);
        a.recycle();
        if (!TextHelper.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        if (!TextHelper.isBlankOrNull(myTitle)) {
            tv_title.setText(Html.fromHtml(myTitle));
        }
        if (!enabled) {
            ed_edit_text_content.setEnabled(false);
            // A disabled field also gets a fixed text color resource.
            ed_edit_text_content.setTextColor(ContextCompat.getColor(context, 2131100231));
        }
        // Only a line height of exactly 0 matters: it hides the line while keeping its space. Any
        // other value is not used.
        if (line_height == 0) {
            line_edit_text_bottom.setVisibility(INVISIBLE);
        }
        // A resource id of 0 means no background was given.
        if (bg_res >= 1) {
            view.setBackgroundResource(bg_res);
        }
        // Always installed, so input is capped at 50 characters when no limit attribute is set.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        if (upperCase) {
            ed_edit_text_content.setTransformationMethod(new FlagView(true));
        }
        TypedArray e = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = e.getString(0);
        e.recycle();
    }

    /**
     * Whitespace-only content counts as empty.
     */
    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    public AirSimpleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
