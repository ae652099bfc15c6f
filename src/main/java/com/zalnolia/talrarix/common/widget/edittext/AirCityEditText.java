/*
 * A form field with a title, a length-limited text input and an underline whose colour follows
 * focus. The host activity comes from bindHost or setAirEditTextListener. setCountry then either
 * leaves the input open for typing or locks it. When the input is locked and a country code is
 * set, a click opens a city picker dialog. The picker returns its choice through
 * onRalsaNexSelected into setCityValue. Each text change is reported to the host's
 * AirEditTextListener, and each country or city change is reported to the CardChangeListener.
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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.model.RalsaNexModel;
import com.zalnolia.talrarix.unility.ralsanex.dialogfragment.CityFragment;

import listener.AirEditTextListener;
import listener.CardChangeListener;

import selection.callback.RalsaNexCallback;

public class AirCityEditText extends ConstraintLayout
        implements View.OnFocusChangeListener, TextWatcher, RalsaNexCallback {

    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AirEditTextListener textListener;
    private AppCompatActivity hostActivity;
    private CardChangeListener changeListener;
    /**
     * Analytics event key read from the KeyEventLayout attributes. It is sent on picker clicks
     * only when it is not blank.
     */
    private String keyEventCode;
    /**
     * Code of the current country. The picker opens only while this is not blank, and the code is
     * passed to the dialog.
     */
    private String cityCode = "";

    public AirCityEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    public AirCityEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    /**
     * Clearing the input here also fires afterTextChanged. Only the exact name "China" disables
     * typing, so values must come from the picker, and adds a trailing icon. Any other name
     * re-enables typing and removes the icon. Only the China branch changes the underline colour.
     */
    public void setCountry(String name, String code) {
        ed_edit_text_content.setText("");
        cityCode = code;
        if ("China".equals(name)) {
            ed_edit_text_content.setEnabled(false);
            ed_edit_text_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233333, 0);
            line_edit_text_bottom.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100293));
        } else {
            ed_edit_text_content.setEnabled(true);
            ed_edit_text_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (changeListener != null){
            changeListener.onChange();
        }
    }

    /**
     * host must implement AirEditTextListener or the cast throws ClassCastException. Unlike
     * setAirEditTextListener, this method also stores the change listener.
     */
    public void bindHost(AppCompatActivity host, CardChangeListener changeListener) {
        this.textListener = (AirEditTextListener) host;
        this.hostActivity = host;
        this.changeListener = changeListener;
    }

    /**
     * The shown name goes into the input, and the code is stored as this view's tag. The code is
     * therefore kept apart from the visible text and can be read back through getTag(). Setting
     * the text also fires afterTextChanged before changeListener is called.
     */
    public void setCityValue(String name, String value) {
        ed_edit_text_content.setText(name);
        setTag(value);
        if (changeListener != null) {
            changeListener.onChange();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Passes an empty string instead of the text, so the listener learns only that something
     * changed. It fires for typing and for every programmatic setText.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (textListener != null) {
            textListener.onContentChanged("");
        }
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    /**
     * Runs for clicks on this whole layout through the binding. The picker opens only when the
     * input is disabled (the China case) and a country code is set. While typing is enabled the
     * click does nothing here.
     */
    @OnClick
    public void onClick() {
        if (!ed_edit_text_content.isEnabled() && !StringUtils2.isBlankOrNull(cityCode)) {
            CityFragment.show(hostActivity, cityCode, this);
            if (!StringUtils2.isBlankOrNull(keyEventCode)) {
                AnalyticsTracker.trackEventAsync(keyEventCode);
            }
        }
    }

    /**
     * Registered on the inner input in initView, not on this layout.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    /**
     * Same cast rule as bindHost, but changeListener is left as it was.
     */
    public void setAirEditTextListener(AppCompatActivity self) {
        this.textListener = (AirEditTextListener) self;
        this.hostActivity = self;
    }

    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    /**
     * Dialog callback. A model's areaName ends up in the input and its areaCode in the tag,
     * followed by a changeListener notification.
     */
    @Override
    public void onRalsaNexSelected(RalsaNexModel ralsaNexModel) {
        setCityValue(ralsaNexModel.areaName, ralsaNexModel.areaCode);
    }

    /**
     * Inflates the layout into this view and binds the fields before anything reads them. Title,
     * hint and maximum length come from the AirEditText attributes. The maximum length defaults to
     * 100 characters when it is absent, and the title is parsed as HTML. Both typed arrays are
     * recycled once read.
     */
    public void initView(Context context, AttributeSet attributeSet) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131560272, this));
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hint = typedArray.getString(20);
        int maxLength = typedArray.getInteger(38, 100);
        typedArray.recycle();
        if (!StringUtils2.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        // Replaces any filters set in the layout XML with this one length cap.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.KeyEventLayout);
        keyEventCode = ta.getString(0);
        ta.recycle();
    }

    /**
     * 是否填写过数据
     */
    public boolean hasContent() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }
}
