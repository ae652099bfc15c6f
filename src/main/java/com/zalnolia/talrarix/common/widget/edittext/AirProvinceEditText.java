/*
 * A province field that either opens a picker dialog or accepts free text, depending on the
 * current country. Both constructors preset the country before init inflates the layout, applies
 * the title, hint and maximum length from attributes, and registers the focus and text listeners.
 * setHost must be called before any click or selection. It supplies the activity for the picker,
 * the change listener and the city field. A picked item arrives through onRalsaNexSelected, which
 * shows its name, keeps its code as the view tag and forwards the country and code to the city
 * field.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.model.RalsaNexModel;
import com.zalnolia.talrarix.unility.ralsanex.dialogfragment.ProvinceFragment;

import listener.AirEditTextListener;

import selection.callback.RalsaNexCallback;

public class AirProvinceEditText extends
        ConstraintLayout
        implements View.OnFocusChangeListener,
        TextWatcher,
        RalsaNexCallback {
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private String country;
    private AirEditTextListener listener;
    private AppCompatActivity activity;
    private AirCityEditText cityEditText;
    private String tipText;

    public AirProvinceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The country is preset before init runs; setCountry is what later switches the field
        // between picker mode and typing mode.
        country = "China";
        init(context, attrs);
    }

    public AirProvinceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        country = "China";
        init(context, attrs);
    }

    public void setCountry(String country) {
        // Clearing the text first drops any earlier province on every country change, even to the
        // same value, and afterTextChanged then notifies the listener.
        ed_edit_text_content.setText("");
        this.country = country;
        // For "China" the field is disabled and shows a trailing icon, which makes onClick open
        // the picker; any other country re-enables typing and removes the icon.
        if ("China".equals(country)) {
            ed_edit_text_content.setEnabled(false);
            ed_edit_text_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233333, 0);
            line_edit_text_bottom.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100293));
        } else {
            ed_edit_text_content.setEnabled(true);
            ed_edit_text_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void setHost(AppCompatActivity activity, AirCityEditText cityEditText) {
        // The activity must implement AirEditTextListener, otherwise this cast throws
        // ClassCastException.
        listener = (AirEditTextListener) activity;
        this.activity = activity;
        this.cityEditText = cityEditText;
    }

    public void setArea(String content, String areaCode) {
        ed_edit_text_content.setText(content);
        // The tag keeps the area code beside the displayed name; cityEditText is used without a
        // null check, so setHost must have run first.
        setTag(areaCode);
        cityEditText.setCityValue(country, areaCode);
    }


    /**
     * The binding class attaches this to the whole view. While the field is enabled the user types
     * freely and the click does nothing; only a disabled field opens the picker and logs the
     * event.
     */
    @OnClick
    public void onClick() {
        if (ed_edit_text_content.isEnabled()) {
            return;
        }
        // 如果国家是中国，则显示中国的省、市
        ProvinceFragment.show(activity, country, this);

        if (!TextHelper.isBlankOrNull(tipText)) {
            AnalyticsUtils.trackEventAsync(tipText);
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
        // As in the phone field, listeners receive "" rather than the text and must call
        // getContentText to read it.
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Unlike the phone field, focus clears no error text, because this view has no error
        // label.
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!TextHelper.isBlankOrNull(tipText)) {
                AnalyticsUtils.trackEventAsync(tipText);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setContentText(String content) {
        ed_edit_text_content.setText(content);
    }

    @Override
    public void onRalsaNexSelected(RalsaNexModel model) {
        setArea(model.areaName, model.areaCode);
    }

    public void init(Context context, AttributeSet attrs) {
        View layout = LayoutInflater.from(context)
                .inflate(2131560293, this);
        ButterKnife.bind(this, layout);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = ta.getString(50);
        String hint = ta.getString(20);
        // maxLength falls back to 100 characters when the attribute is missing.
        int maxLength = ta.getInteger(38, 100);
        ta.recycle();

        if (!TextHelper.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        TypedArray keyEventTa = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        tipText = keyEventTa.getString(0);
        keyEventTa.recycle();
    }

    /**
     * Only non-blank text counts as content; this field has no optional mode.
     */
    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }
}
